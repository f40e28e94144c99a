// Stand-in for the component library's provider (outside code, not rebuilt).
package C5;

public interface b_2 {
    Object get();
}
