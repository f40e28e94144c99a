package t0;

public class b0_2 {
}
