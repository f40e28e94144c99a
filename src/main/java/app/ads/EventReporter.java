package app.ads;

public class EventReporter {
}
