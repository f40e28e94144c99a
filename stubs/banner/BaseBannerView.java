// Stand-in (ad SDK, not rebuilt): banner view; load() keeps the request, nothing is fetched.
package banner;

import android.content.Context;
import android.view.View;

public class BaseBannerView extends View {
    public String adUnitId;
    public BannerSize size;
    public BannerRequest request;

    public BaseBannerView(Context context) { super(context); }
    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdSize(BannerSize size) { this.size = size; }
    public void load(BannerRequest request) { this.request = request; }
}
