package listener;

public class TaggedListener {
}
