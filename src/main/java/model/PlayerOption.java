package model;

/** One tile of the mode grid: label and icon. */
public class PlayerOption {
    public final String name;
    public final int icon;

    /**
     * Name and icon are fixed once the tile is built.
     */
    public PlayerOption(String name, int icon, Boolean pinned) {
        this.name = name;
        this.icon = icon;
    }
}
