// Stand-in for the component library's deferred handler (outside code, not rebuilt).
package C5;

public interface a_2 {
    void d(b_2 provider);
}
