package z1;

public class i0_2 {
}
