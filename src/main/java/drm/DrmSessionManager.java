package drm;

public class DrmSessionManager {
}
