package app.items;

/** One radio row of OptionAdapter's option mode. */
public class Option {
    public final String label;
    public final int index;

    public Option(String label, int index) {
        this.label = label;
        // Index 0 is the all-groups row; group i sits at index i + 1.
        this.index = index;
    }
}
