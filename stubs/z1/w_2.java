package z1;

public interface w_2 {
}
