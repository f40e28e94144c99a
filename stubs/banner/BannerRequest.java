// Stand-in (ad SDK, not rebuilt): ad request built from its extras.
package banner;

import adrequest.ExtrasBuilder;
import android.os.Bundle;

public class BannerRequest {
    public final Bundle extras;

    public BannerRequest(ExtrasBuilder builder) { extras = builder.extras; }
}
