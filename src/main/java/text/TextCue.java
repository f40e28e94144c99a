package text;

public class TextCue {
}
