package t0;

public class A_2 {
}
