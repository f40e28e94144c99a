// Stand-in for the work library's retry result (outside code, not rebuilt).
package app.work;

public class RetryResult {
}
