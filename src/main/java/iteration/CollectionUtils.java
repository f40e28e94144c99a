package iteration;

public class CollectionUtils {
}
