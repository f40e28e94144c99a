package construction;

public class InstanceFactory {
}
