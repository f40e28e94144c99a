// Stand-in (in-app messaging SDK, not rebuilt): fetched campaigns response.
package U5;

import java.util.ArrayList;
import java.util.List;

public class j {
    public final List<T5.d_2> campaigns = new ArrayList<>();

    public List<T5.d_2> s() { return campaigns; }
}
