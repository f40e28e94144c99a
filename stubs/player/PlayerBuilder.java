// Stand-in for the media engine's player builder (outside code, not rebuilt).
package player;

import android.content.Context;

public class PlayerBuilder {
    public final Context context;
    public boolean buildCalled;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public ExoPlayerImpl build() {
        media.Checks.checkState(!buildCalled);
        buildCalled = true;
        return new ExoPlayerImpl(this, null);
    }
}
