// Stand-in for the messaging library's payload sink (outside code, not rebuilt): collects the payloads handed to it.
package q3;

import W2.a_2;
import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public final List<a_2> a = new ArrayList<>();

    public void B(a_2 payload) {
        a.add(payload);
    }
}
