package app.mediasession;

public class LegacySessionStub {
}
