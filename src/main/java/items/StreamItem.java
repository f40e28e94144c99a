package items;

public class StreamItem {
}
