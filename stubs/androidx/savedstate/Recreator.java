package androidx.savedstate;

public class Recreator {
}
