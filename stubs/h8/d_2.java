package h8;

public interface d_2 {
}
