// Stand-in for the messaging library's byte payload (outside code, not rebuilt).
package W2;

public class a_2 {
    public a_2(byte[] a, String b) {}
}
