// Stand-in for the messaging library's byte payload (outside code, not rebuilt): the bytes and their optional type.
package W2;

public class a_2 {
    public final byte[] a;
    public final String b;

    public a_2(byte[] a, String b) {
        this.a = a;
        this.b = b;
    }
}
