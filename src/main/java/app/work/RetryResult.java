package app.work;

public class RetryResult {
}
