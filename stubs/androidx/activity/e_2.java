// Stand-in for an activity-library merged lambda (outside code, not rebuilt); kind 2 is the saved-state registry's lifecycle observer.
package androidx.activity;

public final class e_2 {
    public e_2(int kind, Object target) {}
}
