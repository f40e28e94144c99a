package app.ads;

public class TaskTarget {
}
