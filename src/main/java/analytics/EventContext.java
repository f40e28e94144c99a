package analytics;

public class EventContext {
}
