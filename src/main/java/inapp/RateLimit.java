package inapp;

public class RateLimit {
}
