package app.ads.util;

public class PrefsCallback {
}
