package reflection;

public class ReflectionSupport {
}
