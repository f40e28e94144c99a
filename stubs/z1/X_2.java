// Stand-in (media session library, not rebuilt): task run with the player wrapper for a controller.
package z1;

public interface X_2 {
    void a(e0_2 player, o_2 controller);
}
