package structures;

public class OrderedMap {
}
