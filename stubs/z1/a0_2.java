package z1;

public class a0_2 {
}
