package callbacks;

public class LoadCallback {
}
