package app.interfaces;

public interface PositionListener {
}
