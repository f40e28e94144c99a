package app.measurement;

public class Logger {
}
