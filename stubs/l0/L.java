package l0;

public class L {
}
