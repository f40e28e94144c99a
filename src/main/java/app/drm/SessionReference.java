package app.drm;

public class SessionReference {
}
