package model;

/** One tile of the mode grid: label, icon, and whether it is an always-listed entry. */
public class PlayerOption {
    public final String name;
    public final int icon;
    public final Boolean pinned;

    public PlayerOption(String name, int icon, Boolean pinned) {
        this.name = name;
        this.icon = icon;
        this.pinned = pinned;
    }
}
