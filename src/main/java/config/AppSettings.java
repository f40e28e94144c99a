package config;

import java.util.ArrayList;

import item.Episode;

/** Process-wide settings and hand-over state between screens (plain defaults; the config task fills the ad/upgrade part). */
public final class AppSettings {
    public static final int CODE_VERSION = 1;

    // launch config
    public static Boolean upgradeRequired = false;
    public static int appVersion = 0;

    // ads: off unless the config turns them on
    public static Boolean adsEnabled = false;
    public static Boolean interstitialEnabled = false;
    public static int interstitialInterval = 1;
    public static int interstitialCounter = 0;
    public static String adNetwork = "";
    public static String bannerAdUnitId = "";
    // per player: rewarded-ad countdown on, and the flag handed to rewardedShow
    public static boolean episodeTimerEnabled, liveTimerEnabled, localTimerEnabled, movieTimerEnabled, singleUrlTimerEnabled;
    public static Boolean episodesFlag = false, liveFlag = false, localFlag = false, movieFlag = false, singleUrlFlag = false;

    // content auto-update: "1" when the stored list was refreshed
    public static String liveUpdated = "0", movieUpdated = "0", seriesUpdated = "0";

    // hand-over to the players and detail screens
    public static ArrayList channelList = new ArrayList();
    public static int playPosition = 0;
    public static ArrayList items = new ArrayList();
    public static int position = 0;
    /**
     * episodePosition must be a valid index into episodeList when the episodes player starts.
     */
    public static ArrayList<Episode> episodeList = new ArrayList<>();
    public static int episodePosition = 0;
    public static int notificationPosition = 0;
}
