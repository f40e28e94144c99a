package app.measurement;

public interface EventCallback {
}
