// Stand-in (in-app messaging SDK, not rebuilt): event reporter.
package app.ads;

public class EventReporter {
}
