package androidx.media3.decoder.av1;

public class Gav1Decoder {
}
