package app.ads;

public class RateLimiter {
}
