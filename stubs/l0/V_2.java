package l0;

public class V_2 {
}
