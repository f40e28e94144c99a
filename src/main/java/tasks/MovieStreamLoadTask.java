package tasks;

public class MovieStreamLoadTask {
}
