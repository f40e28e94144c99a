package callbacks;

public class FormAction {
}
