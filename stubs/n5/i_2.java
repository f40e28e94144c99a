package n5;

public class i_2 {
}
