package h8;

public interface b_2 {
}
