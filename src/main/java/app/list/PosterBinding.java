package app.list;

public class PosterBinding {
}
