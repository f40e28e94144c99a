package U5;

public class j {
}
