// Stand-in for the media engine's subtitle output buffer (outside code, not rebuilt).
package subtitle;

import text.TextOutputBuffer;

public class SubtitleOutputBuffer extends TextOutputBuffer {
}
