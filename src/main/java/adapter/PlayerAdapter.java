package adapter;

public class PlayerAdapter {
}
