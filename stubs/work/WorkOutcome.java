// Stand-in for the media session library's items-with-start-position (outside code, not rebuilt).
package work;

import java.util.List;

public class WorkOutcome {
    public final List<?> items;
    public final int startIndex;

    public WorkOutcome(List<?> items, int startIndex) {
        this.items = items;
        this.startIndex = startIndex;
    }
}
