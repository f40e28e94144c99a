package app.mediasession;

public class SessionResult {
}
