// Stand-in for the media engine's decoder output buffer (outside code, not rebuilt).
package decoder;

public class OutputBuffer {
    public long timeUs;
    public int flags;

    public void clear() {
        timeUs = 0;
        flags = 0;
    }
}
