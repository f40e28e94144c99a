// Stand-in (in-app messaging SDK, not rebuilt): task target.
package app.ads;

public class TaskTarget {
}
