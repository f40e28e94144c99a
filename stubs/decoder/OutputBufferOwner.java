// Stand-in for the media engine's output buffer owner (outside code, not rebuilt).
package decoder;

public interface OutputBufferOwner {
    void releaseOutputBuffer(OutputBuffer buffer);
}
