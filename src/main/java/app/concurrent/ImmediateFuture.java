package app.concurrent;

public class ImmediateFuture {
}
