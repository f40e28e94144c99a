package defaults;

public class BasicCreator {
}
