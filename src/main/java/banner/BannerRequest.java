package banner;

public class BannerRequest {
}
