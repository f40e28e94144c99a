// Stand-in for the RPC library's precondition checks (outside code, not rebuilt).
package checks;

public final class Conditions {
    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
