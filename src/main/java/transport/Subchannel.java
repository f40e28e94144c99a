package transport;

public class Subchannel {
}
