package adsclient;

public class ErrorInfo {
}
