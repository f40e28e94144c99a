package support;

public class InterstitialCallback {
}
