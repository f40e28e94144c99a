package app.ads.config;

public class AdSettings {
}
