package app.items;

public class Episode {
}
