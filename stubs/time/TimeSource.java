// Stand-in (in-app messaging SDK, not rebuilt): clock.
package time;

public class TimeSource {
}
