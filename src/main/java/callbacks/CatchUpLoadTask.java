package callbacks;

public class CatchUpLoadTask {
}
