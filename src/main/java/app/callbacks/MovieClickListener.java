package app.callbacks;

public class MovieClickListener {
}
