package T3;

public class a_2 {
}
