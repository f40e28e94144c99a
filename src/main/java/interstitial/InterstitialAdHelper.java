package interstitial;

public class InterstitialAdHelper {
}
