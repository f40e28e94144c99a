package o8;

public class r_2 {
}
