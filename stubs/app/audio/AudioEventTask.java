// Stand-in for the media engine's audio event dispatch task (outside code, not rebuilt): hands the event to the dispatcher's listener.
package app.audio;

import com.google.android.gms.internal.measurement.M1_2;

public final class AudioEventTask implements Runnable {
    final M1_2 dispatcher;
    final AudioEvent event;
    final int kind;

    public AudioEventTask(M1_2 dispatcher, AudioEvent event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AudioSinkListener) dispatcher.F).onAudioEvent(kind, event);
    }
}
