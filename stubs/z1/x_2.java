// Stand-in (media session library, not rebuilt): session: released flag (h), player wrapper (p), connected controllers.
package z1;

import java.util.ArrayList;

public class x_2 {
    public boolean released;
    public e0_2 p;
    public final ArrayList<o_2> controllers = new ArrayList<>();

    public boolean h() { return released; }
    public void f(o_2 controller) { controllers.add(controller); }
}
