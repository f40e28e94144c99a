// Stand-in for the media engine's video output buffer (outside code, not rebuilt).
package androidx.media3.decoder;

import decoder.OutputBuffer;

public class VideoDecoderOutputBuffer extends OutputBuffer {
}
