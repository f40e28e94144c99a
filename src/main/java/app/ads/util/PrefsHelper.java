package app.ads.util;

public class PrefsHelper {
}
