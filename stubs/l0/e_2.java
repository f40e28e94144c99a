package l0;

public class e_2 {
}
