package checks;

public class Conditions {
}
