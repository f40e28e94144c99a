package ui;

/** The player view's controller visibility listener (visibility 0 = shown). */
public interface PlayerControllerListener extends androidx.media3.ui.PlayerView.ControllerVisibilityListener {
}
