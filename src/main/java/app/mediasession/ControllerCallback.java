package app.mediasession;

public class ControllerCallback {
}
