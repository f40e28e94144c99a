package app.login;

public class DeviceCallback {
}
