// Stand-in for the media engine's DRM session manager provider (outside code, not rebuilt).
package drmprovider;

public class DrmSessionManagerProvider {
    public static drm.DefaultDrmManager createManager(common.DrmConfiguration configuration) {
        return new drm.DefaultDrmManager(configuration);
    }
}
