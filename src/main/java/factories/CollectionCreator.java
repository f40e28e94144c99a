package factories;

public class CollectionCreator {
}
