// Stand-in for the media engine's DRM configuration of a media item (outside code, not rebuilt).
package common;

public class DrmConfiguration {
}
