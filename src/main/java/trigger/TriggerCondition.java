package trigger;

public class TriggerCondition {
}
