// Stand-in for a media engine component that holds its player (outside code, not rebuilt).
package engine;

public class PlayerComponent {
    public final VideoPlayer player;

    public PlayerComponent(VideoPlayer player) {
        this.player = player;
    }
}
