// Stand-in (ad SDK, not rebuilt): settings view of the same flags.
package app.ads.config;

import adsclient.AdsConfig;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final AdsConfig.Flags flags = AdsConfig.instance.flags;
}
