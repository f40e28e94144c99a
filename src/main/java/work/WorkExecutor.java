package work;

public class WorkExecutor {
}
