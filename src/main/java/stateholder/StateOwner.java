package stateholder;

public class StateOwner {
}
