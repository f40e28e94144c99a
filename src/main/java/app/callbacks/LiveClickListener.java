package app.callbacks;

public class LiveClickListener {
}
