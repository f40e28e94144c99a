// Stand-in (in-app messaging SDK, not rebuilt): rate limiter.
package app.ads;

public class RateLimiter {
}
