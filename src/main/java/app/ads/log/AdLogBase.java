package app.ads.log;

public class AdLogBase {
}
