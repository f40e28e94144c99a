// Stand-in (media session library, not rebuilt): task run for a controller.
package z1;

public interface w_2 {
    void b(o_2 controller);
}
