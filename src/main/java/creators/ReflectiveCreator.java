package creators;

public class ReflectiveCreator {
}
