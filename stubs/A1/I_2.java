package A1;

public interface I_2 {
}
