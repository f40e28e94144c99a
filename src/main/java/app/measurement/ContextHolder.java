package app.measurement;

public class ContextHolder {
}
