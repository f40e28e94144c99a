package adsclient;

public class RemoteAdInterface {
}
