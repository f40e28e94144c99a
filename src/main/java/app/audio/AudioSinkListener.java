package app.audio;

public class AudioSinkListener {
}
