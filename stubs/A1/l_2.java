package A1;

public class l_2 {
}
