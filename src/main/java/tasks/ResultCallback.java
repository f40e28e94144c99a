package tasks;

public interface ResultCallback {
}
