// Stand-in for the core library's consumer (outside code, not rebuilt).
package o0;

public interface c_2 {
    void accept(Object value);
}
