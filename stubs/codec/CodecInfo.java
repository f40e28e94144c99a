// Stand-in for the media engine's codec info (outside code, not rebuilt).
package codec;

public class CodecInfo {
}
