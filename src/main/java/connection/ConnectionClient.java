package connection;

public class ConnectionClient {
}
