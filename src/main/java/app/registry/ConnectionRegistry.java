package app.registry;

public class ConnectionRegistry {
}
