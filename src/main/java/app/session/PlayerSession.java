package app.session;

public class PlayerSession {
}
