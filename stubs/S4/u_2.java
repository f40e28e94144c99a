// Stand-in (Kotlin runtime, not rebuilt): the Unit value.
package S4;

public class u_2 {
    public static final u_2 E = new u_2();
}
