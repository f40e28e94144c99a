package z1;

public class n_2 {
}
