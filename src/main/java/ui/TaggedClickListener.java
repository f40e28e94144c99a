package ui;

public class TaggedClickListener {
}
