package app.concurrent;

public class ForwardedFuture {
}
