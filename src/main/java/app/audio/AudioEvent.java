package app.audio;

public class AudioEvent {
}
