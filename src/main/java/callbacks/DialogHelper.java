package callbacks;

public class DialogHelper {
}
