package structures;

public class OrderedMapIterator {
}
