package app.work;

public class WorkLogger {
}
