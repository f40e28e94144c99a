package app.lang;

public class Checks {
}
