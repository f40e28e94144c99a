package app.audio;

public class AudioEventTask {
}
