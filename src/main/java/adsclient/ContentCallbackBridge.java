package adsclient;

public class ContentCallbackBridge {
}
