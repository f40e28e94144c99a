package app.measurement;

public class EventRecord {
}
