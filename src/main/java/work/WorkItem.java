package work;

public class WorkItem {
}
