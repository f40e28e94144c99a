package app.analytics;

public class ListenerCall {
}
