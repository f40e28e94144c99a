package S4;

public class u_2 {
}
