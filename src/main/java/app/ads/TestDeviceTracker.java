package app.ads;

public class TestDeviceTracker {
}
