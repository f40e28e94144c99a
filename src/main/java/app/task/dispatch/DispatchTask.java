/*
 * Runnable that performs one of several unrelated deferred actions, chosen by the integer kind and
 * applied to the stored operands first and second. Callers build it with the kind and operands and
 * hand it to a handler or executor. run casts the operands to the types that kind expects, so a
 * mismatched pairing fails with ClassCastException. The kinds cover controller connection
 * bookkeeping, player installation, worker future completion, custom command results, audio event
 * forwarding, experiment activation, DRM session pre-acquisition and audio format analytics
 * events.
 */
package app.task.dispatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.support.v4.media.session.q_2;
import android.util.Log;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.abt.ExperimentException;
import app.abt.ExperimentRecord;
import app.ads.ExperimentTracker;
import app.analytics.AnalyticsDispatcher;
import app.analytics.ListenerCall;
import app.audio.AudioTrackConfig;
import app.audio.AudioEventTask;
import app.audio.AudioRendererEventListener;
import app.audio.CodecAudioRenderer;
import app.callbacks.PlayerListener;
import app.common.Diagnostics;
import app.common.Platform;
import app.concurrent.ForwardedFuture;
import app.concurrent.ImmediateFuture;
import app.concurrent.ValueFuture;
import app.drm.SessionManager;
import app.drm.SessionReference;
import app.errors.Failures;
import app.experiments.ExperimentPayload;
import app.lang.Checks;
import app.logging.InAppLog;
import app.measurement.RendererAudioSinkListener;
import app.mediasession.ControllerCallback;
import app.mediasession.ControllerRecord;
import app.mediasession.LegacySessionStub;
import app.mediasession.SessionImpl;
import app.mediasession.SessionResult;
import app.mediasession.SessionStub;
import app.mediasession.WrappedPlayer;
import app.player.PlayerAudioListener;
import app.player.PlayerCore;
import app.player.DecoderReuseEvaluation;
import app.registry.ConnectionRegistry;
import app.session.Format;
import app.source.PeriodKey;
import app.work.RetryResult;
import app.work.futures.ResultFuture;

import com.google.android.gms.internal.ads.UC;
import com.google.android.gms.internal.measurement.M1_2;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; any value without its own case adds second as a ControllerRecord
     * to first's connections.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds kind 1, which stores the format on the player and sends analytics event 1009; the
     * reuse evaluation is not kept.
     */
    public DispatchTask(M1_2 holder, Format base, DecoderReuseEvaluation unused) {
        kind = 1;
        first = holder;
        second = base;
    }

    /**
     * Builds kind 6, which runs the runnable on whatever thread executes this task; the controller
     * argument is not stored.
     */
    public DispatchTask(SessionImpl host, ControllerRecord controller, Runnable runnable) {
        kind = 6;
        first = host;
        second = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                // Removes the connection whose binder matches the callback's binder; when no
                // record matches, nothing changes.
                SessionStub holder = (SessionStub) first;
                // getClass here only makes a null first throw NullPointerException.
                holder.getClass();
                IBinder binder = ((ControllerCallback) second).asBinder();
                ConnectionRegistry registry = holder.connections;
                ControllerRecord entry = registry.findByBinder(binder);
                if (entry != null) {
                    registry.remove(entry);
                    return;
                }
                return;
            }
            default:
                ((SessionStub) first).connections.add((ControllerRecord) second);
                return;
            case 8: {
                // Installs a new player: it stores the player and a fresh listener on the session,
                // registers the player with the legacy controller callbacks and activates the
                // compat session, then refreshes the player info and available commands.
                SessionImpl host = (SessionImpl) first;
                LegacySessionStub hostHolder = host.legacyStub;
                WrappedPlayer controller = (WrappedPlayer) second;
                host.playerWrapper = controller;
                PlayerListener callback = new PlayerListener(host, controller);
                controller.addListener(callback);
                host.playerListener = callback;
                try {
                    // declares the checked exception that the handler below expects
                    if (false) {
                        throw (RemoteException) null;
                    }
                    hostHolder.controllerCallbacks.register(0, controller);
                } catch (RemoteException e) {
                    // A RemoteException is only logged, so activation and the refresh still go
                    // ahead.
                    Diagnostics.error("MSImplBase", "Exception in using media1 API", e);
                }
                q_2 sessionCompat = hostHolder.sessionCompat;
                sessionCompat.a.a.setActive(true);
                Iterator iterator = sessionCompat.c.iterator();
                // The refresh happens only when the iterated collection is empty; any element
                // makes run throw the failure built by Failures.fromIterator.
                if (!iterator.hasNext()) {
                    host.playerInfo = controller.createPlayerInfo();
                    host.setAvailableCommands(controller.getAvailableCommands());
                    return;
                }
                throw Failures.fromIterator(iterator);
            }
            case 0: {
                // Under the worker's lock E, a true F completes future G with a RetryResult, and
                // otherwise G takes on the outcome of result through setFuture. Holding the lock
                // keeps the flag check and the completion together.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) first;
                ForwardedFuture result = (ForwardedFuture) second;
                Checks.checkParameterNotNull(worker, "this$0");
                synchronized (worker.E) {
                    if (worker.F) {
                        ResultFuture future = worker.G;
                        Checks.checkExpressionNotNull(future, "future");
                        String tag = WorkerTags.TAG;
                        future.set(new RetryResult());
                    } else {
                        worker.G.setFuture(result);
                    }
                }
                return;
            }
            case 9: {
                // Reads the custom command's SessionResult and sends its code and extras to the
                // ResultReceiver. A cancellation is sent as result code 1, and an execution
                // failure or interruption as -1.
                ImmediateFuture future = (ImmediateFuture) first;
                SessionResult result;
                try {
                    // declare the checked exceptions that the handlers below expect
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    result = (SessionResult) future.value;
                    Diagnostics.checkNotNull(result, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Diagnostics.warn("MediaSessionLegacyStub", "Custom command cancelled", e);
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Diagnostics.warn("MediaSessionLegacyStub", "Custom command failed", e);
                    result = new SessionResult(-1);
                }
                Bundle bundle = result.extras;
                ((ResultReceiver) second).send(result.resultCode, bundle);
                return;
            }
            case 7: {
                ((ValueFuture) second).complete(((SessionImpl) first).isReady());
                return;
            }
            case 6: {
                ((SessionImpl) first).getClass();
                ((Runnable) second).run();
                return;
            }
            case 3: {
                // Forwards an audio track config to the event dispatcher of the renderer the
                // bridge targets. Bridge kind 28 casts the target to the ffmpeg decoder class, and
                // any other kind to CodecAudioRenderer. The event is posted as an AudioEventTask
                // of kind 2 and is dropped when the dispatcher has no handler.
                RendererAudioSinkListener bridge = (RendererAudioSinkListener) first;
                AudioTrackConfig event = (AudioTrackConfig) second;
                switch (bridge.kind) {
                    case 28: {
                        M1_2 holder = ((androidx.media3.decoder.ffmpeg.c_2) bridge.target).U;
                        Handler handler = (Handler) holder.E;
                        if (handler != null) {
                            handler.post(new AudioEventTask(holder, event, 2));
                        }
                        break;
                    }
                    default: {
                        M1_2 holder = ((CodecAudioRenderer) bridge.target).eventDispatcher;
                        Handler handler = (Handler) holder.E;
                        if (handler != null) {
                            handler.post(new AudioEventTask(holder, event, 2));
                        }
                        break;
                    }
                }
                return;
            }
            case 4: {
                // Turns the payload into an ExperimentRecord, with the start millis wrapped in a
                // Date, and adds it to the ABT client; an ExperimentException is logged and not
                // rethrown.
                ExperimentPayload experiment = (ExperimentPayload) second;
                ExperimentTracker analytics = (ExperimentTracker) first;
                analytics.getClass();
                try {
                    InAppLog.logd("Updating active experiment: " + experiment.toString());
                    ExperimentRecord record = new ExperimentRecord(experiment.getExperimentId(), experiment.getVariantId(), experiment.getTriggerEventName(), new Date(experiment.getStartTimeMillis()), experiment.getTriggerTimeoutMillis(), experiment.getTimeToLiveMillis());
                    analytics.abtClient.addActiveExperiment(record);
                } catch (ExperimentException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            }
            case 5: {
                // Pre-acquires a session only while the manager's reference count is nonzero and
                // this reference is not released, then records the reference in
                // preacquiredReferences.
                SessionReference reference = (SessionReference) first;
                SessionManager manager = reference.manager;
                if (manager.referenceCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    // getClass makes a null playback looper throw NullPointerException before
                    // acquireSession is called.
                    looper.getClass();
                    Format format = (Format) second;
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                    manager.preacquiredReferences.add(reference);
                }
                return;
            }
            case 2:
                releaseSession();
                return;
            case 1: {
                M1_2 holder = (M1_2) first;
                holder.getClass();
                int apiLevel = Platform.sdkLevel;
                AudioRendererEventListener base = (AudioRendererEventListener) holder.F;
                base.getClass();
                PlayerAudioListener host = (PlayerAudioListener) base;
                Format format = (Format) second;
                PlayerCore service = host.player;
                // Stores the audio format on the player before sending event 1009, so analytics
                // listeners see it.
                service.audioFormat = format;
                AnalyticsDispatcher dispatcher = service.analytics;
                // The event time comes from createEventTime, whereas kind 2 stamps its event with
                // the current period.
                dispatcher.sendEvent(dispatcher.createEventTime(), 1009, new ListenerCall(21));
                return;
            }
        }
    }

    /**
     * Handles kind 2, which sends analytics event 1013 and then clears the audio format that kind
     * 1 stores. Entering the monitor of second first means the event is not sent while another
     * thread still holds that lock.
     */
    private void releaseSession() {
        M1_2 holder = (M1_2) first;
        UC lock = (UC) second;
        holder.getClass();
        synchronized (lock) {
            // only waits until the lock is free
        }
        AudioRendererEventListener base = (AudioRendererEventListener) holder.F;
        int apiLevel = Platform.sdkLevel;
        PlayerAudioListener host = (PlayerAudioListener) base;
        PlayerCore service = host.player;
        AnalyticsDispatcher dispatcher = service.analytics;
        // The event is stamped with the current period before the audio format is cleared.
        dispatcher.sendEvent(dispatcher.createEventTimeFor((PeriodKey) dispatcher.periodTracker.currentPeriod), 1013, new ListenerCall(17));
        service.audioFormat = null;
    }
}
