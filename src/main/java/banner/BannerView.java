package banner;

public class BannerView {
}
