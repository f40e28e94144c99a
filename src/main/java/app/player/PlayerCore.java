package app.player;

public class PlayerCore {
}
