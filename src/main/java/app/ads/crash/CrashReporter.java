package app.ads.crash;

public class CrashReporter {
}
