// Stand-in for a media engine component that holds its player (outside code, not rebuilt).
package engine;

public class PlayerComponent {
    public VideoPlayer player;
}
