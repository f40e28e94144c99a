package app.list;

public class EpisodesAdapter {
}
