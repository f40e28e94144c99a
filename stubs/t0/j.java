package t0;

public class j {
}
