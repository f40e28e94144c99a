package o0;

public interface c_2 {
}
