package l0;

public class T_2 {
}
