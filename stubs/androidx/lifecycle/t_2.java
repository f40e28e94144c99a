// Stand-in for the lifecycle library's registry (outside code, not rebuilt): the current state c and the observers added.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    public m_2 c = m_2.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    public void a(Object observer) {
        observers.add(observer);
    }
}
