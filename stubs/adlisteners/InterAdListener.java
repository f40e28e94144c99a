// Stand-in (ad SDK, not rebuilt): called when an interstitial step is over.
package adlisteners;

public interface InterAdListener {
    void onClick(int adsType);
}
