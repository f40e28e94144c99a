package app.concurrent;

public class ValueFuture {
}
