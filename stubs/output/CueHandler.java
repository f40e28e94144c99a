// Stand-in for the media engine's cue resolver (outside code, not rebuilt): keeps the cues handed to it.
package output;

import java.util.ArrayList;
import java.util.List;
import text.TextCue;

public class CueHandler {
    public final List<TextCue> cues = new ArrayList<>();

    public void handle(TextCue cue) {
        cues.add(cue);
    }
}
