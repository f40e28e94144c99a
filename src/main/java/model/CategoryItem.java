package model;

/** A series category: id "0" is all, "01".."03" the special lists; url holds the lock flag (see openSeriesDetails). */
public class CategoryItem {
    public final String id;
    public final String title;
    /**
     * A non-empty url means locked. Series categories set it to "locked" or "".
     */
    public final String url;

    public CategoryItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    /**
     * Returns the title, so any list that shows these objects shows their names.
     */
    @Override
    public String toString() {
        return title;
    }
}
