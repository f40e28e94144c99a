// Stand-in for the media engine's progressive media source (outside code, not rebuilt): carries
// the media item to the player, which opens it itself.
package source;

public class ProgressiveMediaSource {
    public final common.MediaItem mediaItem;

    public ProgressiveMediaSource(common.MediaItem mediaItem, Object dataSourceFactory, Object extractorsFactory,
            drm.DrmSessionManager drmSessionManager, policy.LoadErrorPolicy loadErrorPolicy, int continueLoadingCheckInterval) {
        // Only the media item is kept; the engine's source loads through these factories.
        this.mediaItem = mediaItem;
    }
}
