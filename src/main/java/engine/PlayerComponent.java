package engine;

public class PlayerComponent {
}
