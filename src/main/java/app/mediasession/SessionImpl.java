package app.mediasession;

public class SessionImpl {
}
