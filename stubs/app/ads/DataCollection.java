// Stand-in (in-app messaging SDK, not rebuilt): data collection switch.
package app.ads;

public class DataCollection {
}
