package subtitle;

public class SubtitleDecoderImpl {
}
