// Stand-in (in-app messaging SDK, not rebuilt): impression store.
package app.ads;

public class ImpressionStore {
}
