package text;

public class TextOutputBuffer {
}
