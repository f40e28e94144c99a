package z1;

public interface H_2 {
}
