// Stand-in (ad SDK, not rebuilt): banner size in dp.
package banner;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    public BannerSize(int width, int height) {}
}
