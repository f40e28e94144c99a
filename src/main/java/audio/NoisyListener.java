package audio;

public class NoisyListener {
}
