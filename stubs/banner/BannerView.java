// Stand-in (ad SDK, not rebuilt): ad-manager banner view.
package banner;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) { super(context); }
}
