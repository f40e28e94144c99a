package app.measurement;

public class EventRelay {
}
