package work;

public class WorkOutcome {
}
