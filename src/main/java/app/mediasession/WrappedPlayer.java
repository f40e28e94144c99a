package app.mediasession;

public class WrappedPlayer {
}
