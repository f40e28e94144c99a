// Stand-in (media session library, not rebuilt): session stub: sends a result to the controller.
package z1;

public class a0_2 {
    /**
     * This stub only stores the result under its sequence number, so a repeated number overwrites
     * it; it is not delivered to the controller.
     */
    public static void R4(o_2 controller, int seq, i0_2 result) { controller.results.put(seq, result); }
}
