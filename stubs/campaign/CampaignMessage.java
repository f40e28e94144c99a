// Stand-in (in-app messaging SDK, not rebuilt): a campaign with its triggers.
package campaign;

import java.util.ArrayList;
import java.util.List;

public class CampaignMessage {
    public final List triggers = new ArrayList();

    public List getTriggers() { return triggers; }
}
