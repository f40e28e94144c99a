// Stand-in (ad SDK, not rebuilt): an ad error.
package adsclient;

public class ErrorInfo {
    public ErrorInfo(int code, String message, String domain, Object cause, Object response) {}
}
