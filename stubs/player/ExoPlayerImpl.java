// Stand-in for the media engine's player built by PlayerBuilder (outside code, not rebuilt).
package player;

public class ExoPlayerImpl extends t0.b0_2 {
    public ExoPlayerImpl(PlayerBuilder builder, Object wrappingPlayer) {
        // The wrapping player is dropped here; the engine reports it to listeners.
        super(builder.context);
    }
}
