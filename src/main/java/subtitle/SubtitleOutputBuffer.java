package subtitle;

public class SubtitleOutputBuffer {
}
