package l0;

public class Y_2 {
}
