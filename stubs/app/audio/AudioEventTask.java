// Stand-in for the media engine's audio event dispatch task (outside code, not rebuilt): hands the event to the dispatcher's listener.
package app.audio;

import com.google.android.gms.internal.measurement.M1_2;

public final class AudioEventTask implements Runnable {
    final M1_2 dispatcher;
    final AudioTrackConfig event;
    final int kind;

    public AudioEventTask(M1_2 dispatcher, AudioTrackConfig event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AudioRendererEventListener) dispatcher.F).onAudioEvent(kind, event);
    }
}
