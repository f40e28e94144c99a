package adsclient;

public class AdsConfig {
}
