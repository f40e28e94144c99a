package app.mediasession;

public class SessionStub {
}
