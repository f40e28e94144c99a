package app.interfaces;

public class LivePlayerCallback {
}
