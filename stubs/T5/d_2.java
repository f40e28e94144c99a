// Stand-in (in-app messaging SDK, not rebuilt): a campaign: s = test campaign, v = its triggers.
package T5;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public boolean test;
    public final List<n5.i_2> triggers = new ArrayList<>();

    public boolean s() { return test; }
    public List<n5.i_2> v() { return triggers; }
}
