package session;

public class SessionHelper {
}
