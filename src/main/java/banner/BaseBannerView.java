package banner;

public class BaseBannerView {
}
