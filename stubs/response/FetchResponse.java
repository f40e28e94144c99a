// Stand-in (in-app messaging SDK, not rebuilt): fetched campaigns.
package response;

import java.util.ArrayList;
import java.util.List;

public class FetchResponse {
    public final List messages = new ArrayList();

    public List getMessages() { return messages; }
}
