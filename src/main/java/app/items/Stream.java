package app.items;

public class Stream {
}
