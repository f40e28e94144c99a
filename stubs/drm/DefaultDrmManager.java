// Stand-in for the media engine's default DRM session manager (outside code, not rebuilt).
package drm;

public class DefaultDrmManager extends DrmSessionManager {
    public DefaultDrmManager(common.DrmConfiguration configuration) {}
}
