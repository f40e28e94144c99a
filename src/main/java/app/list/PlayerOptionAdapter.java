package app.list;

public class PlayerOptionAdapter {
}
