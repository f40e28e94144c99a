package actions;

public class LongPressAction {
}
