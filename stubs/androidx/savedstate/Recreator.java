// Stand-in for the saved-state library's recreator observer (outside code, not rebuilt).
package androidx.savedstate;

import stateholder.StateOwner;

public final class Recreator {
    public Recreator(StateOwner owner) {}
}
