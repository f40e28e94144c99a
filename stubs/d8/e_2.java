// Stand-in for the reactive library's maybe-on-subscribe (outside code, not rebuilt).
package d8;

import n8.i_2;

public interface e_2 {
    void f(i_2 emitter);
}
