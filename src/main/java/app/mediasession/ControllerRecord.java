package app.mediasession;

public class ControllerRecord {
}
