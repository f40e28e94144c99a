// Stand-in for the reactive library's consumer (outside code, not rebuilt).
package h8;

public interface b_2 {
    void accept(Object value);
}
