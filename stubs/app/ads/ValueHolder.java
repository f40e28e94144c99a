// Stand-in (in-app messaging SDK, not rebuilt): a received value.
package app.ads;

public class ValueHolder {
    public Object value;
}
