package media;

public class Checks {
}
