package app.items;

public class Option {
}
