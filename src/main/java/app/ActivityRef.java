package app;

public class ActivityRef {
}
