// Stand-in for the media engine's codec audio renderer (outside code, not rebuilt).
package app.audio;

import com.google.android.gms.internal.measurement.M1_2;

public class CodecAudioRenderer {
    public M1_2 eventDispatcher;
}
