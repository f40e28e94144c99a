// Stand-in for the media engine's player (outside code, not rebuilt): prepare() opens the item's
// URI in the background (http(s), raw resource, file, content/android.resource through the
// ContentResolver) and reports buffering (2), ready (3) once data arrives, ended (4) when the
// played time reaches the body's length at a nominal 128 kbit/s (a source still streaming never
// ends), or an error (t0.j, state back to idle 1) on the main looper.
package engine;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import common.MediaItem;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;
import l0.X_2;

public class VideoPlayer extends playback.PlayerBase {
    /** What the stand-in knows of the video: sizes are not decoded (-1). */
    public static final class Format {
        public final int width = -1, height = -1;

        Format(String mime) {
        }
    }

    final Context context;
    final Handler main = new Handler(Looper.getMainLooper());
    final CopyOnWriteArrayList<X_2> listeners = new CopyOnWriteArrayList<>();
    public l0.L metadata = new l0.L();
    MediaItem item;
    int state = 1, generation;
    boolean playWhenReady, loaded, released;
    Format format;
    long basePosition, playingSince = -1, duration = -9223372036854775807L;
    final Runnable endCheck = () -> update(state, playWhenReady);

    public VideoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(X_2 listener) {
        listeners.add(listener);
    }

    public void setMediaSource(source.ProgressiveMediaSource source) {
        setMediaItem(source.mediaItem);
    }

    /** Replaces the item; a prepared player starts loading the new one at once. */
    public void setMediaItem(MediaItem mediaItem) {
        boolean prepared = state != 1;
        // Listeners see idle (1) and then buffering (2), whereas the library moves a prepared
        // player straight to buffering without reporting idle.
        reset();
        item = mediaItem;
        basePosition = 0;
        if (prepared) prepare();
    }

    public void prepare() {
        if (item == null || state != 1 || released) return;
        final int gen = ++generation;
        final Uri uri = item.localConfiguration.uri;
        update(2, playWhenReady);
        new Thread(() -> load(gen, uri), "standin-media-loader").start();
    }

    void load(int gen, Uri uri) {
        String[] mime = new String[1];
        try (InputStream in = open(uri, mime)) {
            byte[] buf = new byte[8192];
            int n = in.read(buf);
            long[] bytes = {Math.max(n, 0)};
            post(gen, () -> {
                format = mime[0] == null || mime[0].startsWith("audio/") ? null : new Format(mime[0]);
                // Any readable bytes reach ready here, whereas the library fails with an
                // unrecognised-format error on data it cannot parse.
                update(3, playWhenReady);
            });
            while (n >= 0 && gen == generation) {
                n = in.read(buf);
                bytes[0] += Math.max(n, 0);
            }
            post(gen, () -> {
                loaded = true;
                // The duration comes from the byte count, not from the media, so 160000 bytes give
                // 10000 ms.
                duration = bytes[0] / 16;
                update(state, playWhenReady);
            });
        } catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : e.toString();
            post(gen, () -> {
                t0.j error = new t0.j(msg, e);
                reset();
                for (X_2 l : listeners) l.G(error);
                for (X_2 l : listeners) l.Q(error);
            });
        }
    }

    InputStream open(Uri uri, String[] mime) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            int code = c.getResponseCode();
            // Only codes of 400 and up fail here, whereas the library's HTTP source rejects codes
            // outside 200–299.
            if (code >= 400) {
                c.disconnect();
                throw new IOException("Response code: " + code);
            }
            mime[0] = c.getContentType();
            return c.getInputStream();
        }
        if ("rawresource".equals(scheme)) {
            return context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()));
        }
        if (scheme == null || "file".equals(scheme)) return new FileInputStream(uri.getPath());
        mime[0] = context.getContentResolver().getType(uri);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }

    void post(int gen, Runnable r) {
        main.post(() -> {
            if (gen == generation && !released) r.run();
        });
    }

    /** Sets state and play request, tells the listeners what changed, and ends a loaded, playing item. */
    void update(int newState, boolean newPlayWhenReady) {
        boolean wasPlaying = isPlaying();
        boolean stateChanged = newState != state, requestChanged = newPlayWhenReady != playWhenReady;
        state = newState;
        playWhenReady = newPlayWhenReady;
        boolean playing = isPlaying();
        long now = SystemClock.elapsedRealtime();
        if (wasPlaying && !playing) basePosition += now - playingSince;
        if (playing != wasPlaying) playingSince = playing ? now : -1;
        for (X_2 l : listeners) {
            if (stateChanged) l.D(state);
            if (stateChanged || requestChanged) l.x(state, playWhenReady);
            if (playing != wasPlaying) l.T(playing);
        }
        main.removeCallbacks(endCheck);
        if (state == 3 && loaded && playing) {
            long left = duration - getCurrentPosition();
            if (left <= 0) update(4, playWhenReady);
            else main.postDelayed(endCheck, left);
        }
    }

    void reset() {
        generation++;
        loaded = false;
        format = null;
        duration = -9223372036854775807L;
        if (state != 1) update(1, playWhenReady);
    }

    public void notifySurfaceSize(int width, int height) {
        for (X_2 l : listeners) l.I(width, height);
    }

    public void setPlayWhenReady(boolean play) {
        update(state, play);
    }

    public void setPlayRequested(boolean play) {
        setPlayWhenReady(play);
    }

    public boolean isPlayRequested() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && state == 3;
    }

    public int getPlaybackState() {
        return state;
    }

    /** Null until data arrives, and for audio-only sources. */
    public Format getVideoFormat() {
        return format;
    }

    /** The stand-in renders no frames: there is no video size to re-apply after a resize. */
    public void updateVideoSize() {}

    public long getCurrentPosition() {
        return basePosition + (playingSince < 0 ? 0 : SystemClock.elapsedRealtime() - playingSince);
    }

    public void seekTo(long positionMs) {
        basePosition = positionMs;
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime();
        // The state is kept, so a seek while ended (4) stays ended, whereas the library goes back
        // to buffering.
        update(state, playWhenReady);
    }

    public void stop() {
        reset();
    }

    public void release() {
        reset();
        listeners.clear();
        released = true;
    }
}
