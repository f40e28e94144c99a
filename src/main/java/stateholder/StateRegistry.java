package stateholder;

public class StateRegistry {
}
