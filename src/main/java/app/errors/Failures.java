package app.errors;

public class Failures {
}
