package app.callbacks;

public class PlayerListener {
}
