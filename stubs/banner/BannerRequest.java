// Stand-in (ad SDK, not rebuilt): ad request built from its extras.
package banner;

import adrequest.ExtrasBuilder;

public class BannerRequest {
    public BannerRequest(ExtrasBuilder builder) {}
}
