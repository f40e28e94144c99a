package app.measurement;

public class EventNames {
}
