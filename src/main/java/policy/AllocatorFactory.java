package policy;

public class AllocatorFactory {
}
