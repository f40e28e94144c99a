package stateholder;

public class StateProvider {
}
