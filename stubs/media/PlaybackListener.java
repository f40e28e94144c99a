// Stand-in for the media engine's player listener (outside code, not rebuilt); listeners override what they need.
package media;

import cues.CueList;
import java.util.List;

public interface PlaybackListener {
    default void onAudioSettingsChanged(AudioSettings settings) {}

    default void onTrackInfoChanged(TrackInfo tracks) {}

    default void onCuesChanged(CueList cues) {}

    default void onMetadataChanged(Object metadata) {}

    default void onPlaybackParamsChanged(PlaybackParams params) {}

    default void onItemsChanged(List<?> items) {}
}
