// Stand-in (media session library, not rebuilt): a session result code.
package z1;

public class i0_2 {
    /**
     * The code argument is ignored in this stub, unlike the library's result, which keeps it.
     */
    public i0_2(int code) {}
}
