package decoder;

public interface OutputBufferOwner {
}
