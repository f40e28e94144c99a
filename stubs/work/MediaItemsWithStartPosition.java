// Stand-in for the media session library's items-with-start-position (outside code, not rebuilt).
package work;

import java.util.List;

public class MediaItemsWithStartPosition {
    public List<?> items;
    public int startIndex;
}
