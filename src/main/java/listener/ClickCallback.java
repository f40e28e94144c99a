package listener;

public class ClickCallback {
}
