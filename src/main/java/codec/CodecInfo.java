package codec;

public class CodecInfo {
}
