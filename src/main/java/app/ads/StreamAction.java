package app.ads;

public class StreamAction {
}
