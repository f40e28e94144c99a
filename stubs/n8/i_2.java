package n8;

public class i_2 {
}
