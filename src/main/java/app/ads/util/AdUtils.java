package app.ads.util;

public class AdUtils {
}
