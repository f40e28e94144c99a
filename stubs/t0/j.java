// Stand-in for the media engine's playback exception (outside code, not rebuilt).
package t0;

public class j extends Exception {
    public j(String message, Throwable cause) {
        super(message, cause);
    }

    /** The error's message. */
    public String b() {
        return String.valueOf(getMessage());
    }
}
