// Stand-in for the media engine's DRM session manager (outside code, not rebuilt).
package drm;

public class DrmSessionManager {
    public static final DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager();
}
