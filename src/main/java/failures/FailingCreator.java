package failures;

public class FailingCreator {
}
