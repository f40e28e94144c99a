package d8;

public interface e_2 {
}
