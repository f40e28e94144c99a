package W2;

public class a_2 {
}
