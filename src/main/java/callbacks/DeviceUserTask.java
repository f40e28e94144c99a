package callbacks;

public class DeviceUserTask {
}
