// Stand-in (in-app messaging SDK, not rebuilt): stored impressions list: r = the empty default, u = its parser (type).
package U5;

public class d_2 {
    static final d_2 EMPTY = new d_2();

    public static d_2 r() { return EMPTY; }
    public static Class<d_2> u() { return d_2.class; }
}
