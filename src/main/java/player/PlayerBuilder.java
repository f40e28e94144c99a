package player;

public class PlayerBuilder {
}
