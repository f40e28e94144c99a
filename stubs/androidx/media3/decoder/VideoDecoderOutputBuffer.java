package androidx.media3.decoder;

public class VideoDecoderOutputBuffer {
}
