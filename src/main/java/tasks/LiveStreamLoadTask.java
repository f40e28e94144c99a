package tasks;

public class LiveStreamLoadTask {
}
