package overlay;

public class TimedView {
}
