package work;

public class DeviceLongPress {
}
