package app.audio;

public class CodecAudioRenderer {
}
