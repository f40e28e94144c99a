package audio;

public class NoisyReceiver {
}
