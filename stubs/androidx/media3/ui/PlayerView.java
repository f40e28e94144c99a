// Stand-in for the media engine's player view (outside code, not rebuilt): its child views are the
// controller, which a tap toggles; b() hides it, h() shows it, c() tells whether it is shown.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public interface ControllerVisibilityListener {
        void onVisibilityChange(int visibility);
    }

    engine.VideoPlayer player;
    ControllerVisibilityListener visibilityListener;
    int resizeMode;
    boolean controllerShown = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (controllerShown) b(); else h();
        });
    }

    public void setPlayer(engine.VideoPlayer player) {
        this.player = player;
    }

    public engine.VideoPlayer getPlayer() {
        return player;
    }

    public void setResizeMode(int mode) {
        resizeMode = mode;
        requestLayout();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        visibilityListener = listener;
    }

    /** Hides the controller. */
    public void b() {
        showController(false);
    }

    /** Whether the controller is fully visible. */
    public boolean c() {
        return controllerShown;
    }

    /** Shows the controller. */
    public void h() {
        showController(true);
    }

    void showController(boolean show) {
        if (show == controllerShown) return;
        controllerShown = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        // Hides every child, not only the controller as the real PlayerView does.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(visibility);
        if (visibilityListener != null) visibilityListener.onVisibilityChange(visibility);
    }
}
