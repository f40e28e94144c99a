package app.ads.core;

public class AdRuntime {
}
