package Q1;

public class i_2 {
}
