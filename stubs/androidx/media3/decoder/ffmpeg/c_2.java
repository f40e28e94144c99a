package androidx.media3.decoder.ffmpeg;

public class c_2 {
}
