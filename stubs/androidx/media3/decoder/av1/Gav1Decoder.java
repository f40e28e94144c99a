// Stand-in for the media engine's AV1 decoder (outside code, not rebuilt): returns released buffers to its pool.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;
import java.util.ArrayDeque;

public class Gav1Decoder {
    public final ArrayDeque<VideoDecoderOutputBuffer> available = new ArrayDeque<>();

    public void q(VideoDecoderOutputBuffer buffer) {
        synchronized (available) {
            buffer.clear();
            available.add(buffer);
        }
    }
}
