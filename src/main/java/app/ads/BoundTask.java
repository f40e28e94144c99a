package app.ads;

public class BoundTask {
}
