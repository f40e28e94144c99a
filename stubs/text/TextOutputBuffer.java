// Stand-in for the media engine's subtitle output buffer base (outside code, not rebuilt).
package text;

import decoder.OutputBuffer;

public class TextOutputBuffer extends OutputBuffer {
}
