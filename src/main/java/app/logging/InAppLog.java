package app.logging;

public class InAppLog {
}
