package z1;

public class o_2 {
}
