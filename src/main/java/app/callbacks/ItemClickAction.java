package app.callbacks;

public class ItemClickAction {
}
