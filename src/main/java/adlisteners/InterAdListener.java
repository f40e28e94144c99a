package adlisteners;

public class InterAdListener {
}
