// Stand-in for the reactive library's predicate (outside code, not rebuilt).
package h8;

public interface d_2 {
    boolean test(Object value);
}
