package l0;

public class I_2 {
}
