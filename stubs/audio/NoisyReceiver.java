// Stand-in for the media engine's becoming-noisy receiver (outside code, not rebuilt): tells the listener, on the event handler, while registered.
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import app.helper.ApiClient;

public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
    final ApiClient manager;
    final Handler handler;
    final NoisyListener listener;

    public NoisyReceiver(ApiClient manager, Handler handler, NoisyListener listener) {
        this.manager = manager;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) handler.post(this);
    }

    @Override
    public void run() {
        if (manager.active) listener.onAudioBecomingNoisy();
    }
}
