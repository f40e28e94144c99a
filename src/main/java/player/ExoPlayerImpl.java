package player;

public class ExoPlayerImpl {
}
