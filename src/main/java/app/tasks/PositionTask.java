package app.tasks;

public class PositionTask {
}
