// Stand-in for the media engine's base player (outside code, not rebuilt).
package playback;

public abstract class PlayerBase {
    public abstract boolean isPlaying();
}
