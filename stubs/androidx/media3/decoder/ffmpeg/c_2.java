// Stand-in for the media engine's ffmpeg audio renderer (outside code, not rebuilt): its event dispatcher U.
package androidx.media3.decoder.ffmpeg;

import com.google.android.gms.internal.measurement.M1_2;

public class c_2 {
    public M1_2 U;
}
