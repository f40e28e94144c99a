package callbacks;

public class FocusListener {
}
