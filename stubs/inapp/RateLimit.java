// Stand-in (in-app messaging SDK, not rebuilt): a rate limit.
package inapp;

public class RateLimit {
}
