package o8;

public class e_2 {
}
