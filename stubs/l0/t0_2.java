package l0;

public class t0_2 {
}
