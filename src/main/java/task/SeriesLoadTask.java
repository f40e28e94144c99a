package task;

public class SeriesLoadTask {
}
