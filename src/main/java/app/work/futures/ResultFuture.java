package app.work.futures;

public class ResultFuture {
}
