package app.list;

public class SeriesAdapter {
}
