package app.drm;

public class SessionManager {
}
