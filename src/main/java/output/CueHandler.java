package output;

public class CueHandler {
}
