// Stand-in (in-app messaging SDK, not rebuilt): test-device and fresh-install state.
package app.ads;

public class TestDeviceTracker {
    public final FlagStore flags = new FlagStore();
    public boolean testDevice, freshInstall = true;
    public int eventCount;
}
