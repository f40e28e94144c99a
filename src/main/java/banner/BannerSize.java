package banner;

public class BannerSize {
}
