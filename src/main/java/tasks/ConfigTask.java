package tasks;

public class ConfigTask {
}
