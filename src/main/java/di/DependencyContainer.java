package di;

public class DependencyContainer {
}
