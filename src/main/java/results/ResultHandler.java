package results;

public class ResultHandler {
}
