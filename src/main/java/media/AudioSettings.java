package media;

public class AudioSettings {
}
