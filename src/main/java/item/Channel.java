package item;

public class Channel {
}
