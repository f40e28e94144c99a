// Stand-in for the media engine's decoder output buffer (outside code, not rebuilt).
package decoder;

public class OutputBuffer {
    public void clear() {}
}
