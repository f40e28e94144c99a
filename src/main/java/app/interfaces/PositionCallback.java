package app.interfaces;

public class PositionCallback {
}
