package l0;

public class W_2 {
}
