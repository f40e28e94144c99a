package handlers;

public class HandlerPoster {
}
