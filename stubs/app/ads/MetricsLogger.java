// Stand-in (in-app messaging SDK, not rebuilt): metrics logger.
package app.ads;

public class MetricsLogger {
}
