// Stand-in for the media engine's cues with timing (outside code, not rebuilt).
package text;

public class TextCue {
}
