package ui;

public interface DeviceLongPress {
}
