// Stand-in (ad SDK, not rebuilt): banner view; nothing is fetched.
package banner;

import android.content.Context;
import android.view.View;

public class BaseBannerView extends View {
    public BaseBannerView(Context context) { super(context); }
    public void setAdUnitId(String id) {}
    public void setAdSize(BannerSize size) {}
    public void load(BannerRequest request) {}
}
