package app.common;

public class Diagnostics {
}
