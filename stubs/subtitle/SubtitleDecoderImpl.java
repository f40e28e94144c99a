// Stand-in for the media engine's cue decoder (outside code, not rebuilt): its pool of free output buffers.
package subtitle;

import java.util.ArrayDeque;
import text.TextOutputBuffer;

public class SubtitleDecoderImpl {
    public final ArrayDeque<TextOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
}
