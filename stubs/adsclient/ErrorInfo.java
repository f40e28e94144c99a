// Stand-in (ad SDK, not rebuilt): an ad error.
package adsclient;

public class ErrorInfo {
    public final int code;
    public final String message, domain;
    public final Object cause, response;

    public ErrorInfo(int code, String message, String domain, Object cause, Object response) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.response = response;
    }
}
