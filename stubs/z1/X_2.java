package z1;

public interface X_2 {
}
