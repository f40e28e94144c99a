package app.common;

public class Platform {
}
