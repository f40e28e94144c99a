package drm;

public class DefaultDrmManager {
}
