package records;

public class RecordSupport {
}
