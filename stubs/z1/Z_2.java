// Stand-in (media session library, not rebuilt): session task for a controller request.
package z1;

public interface Z_2 {
    Object e(x_2 session, o_2 controller, int seq);
}
