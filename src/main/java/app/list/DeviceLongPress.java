package app.list;

public class DeviceLongPress {
}
