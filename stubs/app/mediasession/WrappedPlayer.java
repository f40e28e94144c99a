// Stand-in for the media session library's player wrapper (outside code, not rebuilt): items, position, play flag, listeners.
package app.mediasession;

import app.callbacks.PlayerListener;
import java.util.*;

public class WrappedPlayer {
    public final List<PlayerListener> listeners = new ArrayList<>();
    public final Set<Integer> commands = new HashSet<>();
    public List<?> items = List.of();
    public int index;
    public boolean playWhenReady;

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public Object[] createPlayerInfo() {
        return new Object[] {items, index, playWhenReady};
    }

    public Set<Integer> getAvailableCommands() {
        return new HashSet<>(commands);
    }
}
