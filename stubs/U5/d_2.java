package U5;

public class d_2 {
}
