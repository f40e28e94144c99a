// Stand-in (in-app messaging SDK, not rebuilt): a task bound to its target.
package app.ads;

public class BoundTask {
    public Object target;
}
