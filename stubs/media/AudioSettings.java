// Stand-in for the media engine's audio attributes (outside code, not rebuilt).
package media;

public class AudioSettings {
}
