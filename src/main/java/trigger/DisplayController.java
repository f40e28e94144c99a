package trigger;

public class DisplayController {
}
