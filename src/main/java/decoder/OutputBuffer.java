package decoder;

public class OutputBuffer {
}
