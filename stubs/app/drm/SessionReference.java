// Stand-in for the media engine's pre-acquired DRM session reference (outside code, not rebuilt).
package app.drm;

public class SessionReference {
    public SessionManager manager;
    public boolean released;
    public Object session;
    public Object eventDispatcher;
}
