// Stand-in for the media engine's assertions (outside code, not rebuilt).
package media;

public class Checks {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
