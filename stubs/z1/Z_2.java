package z1;

public interface Z_2 {
}
