package H4;

public class a_2 {
}
