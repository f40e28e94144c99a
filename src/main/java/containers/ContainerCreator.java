package containers;

public class ContainerCreator {
}
