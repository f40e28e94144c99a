package l0;

public interface X_2 {
}
