/*
 * A single callback object stands in for many listener and factory interfaces across playback,
 * subtitles, in-app messaging and settings screens. Each instance pairs an integer kind with a
 * target object captured at construction. Whichever interface method is called casts target, and
 * usually its argument, to the types that kind expects and forwards the work there. Some methods
 * branch on kind, while onConfirm, onComplete, onSelected and apply ignore it and rely only on the
 * target type. The casts are unchecked, so a kind paired with the wrong target or argument fails
 * with ClassCastException at call time.
 */
package app.player.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;

import com.google.android.gms.internal.ads.UC;
import com.google.android.gms.internal.measurement.D1;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import analytics.EventContext;
import analytics.PlaybackStats;
import app.ads.DataCollection;
import app.ads.DisplayDependencies;
import app.ads.EventReporter;
import app.ads.ImpressionStore;
import app.ads.MetricsLogger;
import app.ads.RateLimiter;
import app.ads.TriggerManager;
import callbacks.ActionCallback;
import campaign.CampaignMessage;
import codec.CodecInfo;
import cues.CueList;
import decoder.OutputBuffer;
import decoder.OutputBufferOwner;
import di.DependencyContainer;
import dialogs.OnConfirmListener;
import dialogs.OnSelectListener;
import display.MessageDisplay;
import engine.PlaybackSnapshot;
import engine.PlayerComponent;
import events.EventHandler;
import factory.InstanceFactory;
import functions.Mapper;
import functions.ValueConsumer;
import app.helper.ApiClient;
import inapp.MessageData;
import inapp.MessageEvent;
import inapp.RateLimit;
import loading.LoadEventInfo;
import logging.Logger;
import media.AudioSettings;
import media.PlaybackListener;
import media.PlaybackParams;
import media.TrackInfo;
import lantevik.streambox.R;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.player.PlayerMovieActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;
import lantevik.streambox.activity.setting.SettingAutomationActivity;
import lantevik.streambox.activity.ui.PlaylistActivity;
import output.CueHandler;
import response.FetchResponse;
import source.LoadInfo;
import subtitle.SubtitleDecoderImpl;
import subtitle.SubtitleOutputBuffer;
import tasks.RewardEarnedListener;
import text.TextCue;
import text.TextOutputBuffer;
import time.TimeSource;
import trigger.DisplayController;
import trigger.TriggerCondition;
import ui.PlayerControllerListener;
import util.AppUtils;

public final class TaggedCallback
        implements PlayerControllerListener,
        OnSelectListener,
        OnConfirmListener,
        EventHandler,
        ValueConsumer,
        RewardEarnedListener,
        ActionCallback,
        OutputBufferOwner,
        Mapper,
        InstanceFactory {
    /**
     * Values seen here: 0 in onVisibilityChange, 9 and 10 in accept, 11 in create, 12 in
     * releaseOutputBuffer, 17 to 22 plus 24 and 25 in invoke, and 26 from the load-event
     * constructor. Each of those methods sends any other value to its default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Stores kind and target as given; nothing is validated until a method casts them.
     */
    public TaggedCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void releaseOutputBuffer(OutputBuffer buffer) {
        switch (this.kind) {
            case 12:
                TextOutputBuffer outputBuffer = (SubtitleOutputBuffer) buffer;
                SubtitleDecoderImpl subtitleDecoder = (SubtitleDecoderImpl) this.target;
                // Clearing before the buffer goes back to availableOutputBuffers means the decoder
                // never hands out a buffer still holding earlier subtitle data.
                outputBuffer.clear();
                subtitleDecoder.availableOutputBuffers.add(outputBuffer);
                return;
            // Every kind other than 12 treats target as the AV1 decoder and the buffer as a video
            // output buffer.
            default:
                ((Gav1Decoder) this.target).q((VideoDecoderOutputBuffer) buffer);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Kind 9 forwards each text cue straight to the CueHandler target.
            case 9:
                TextCue cue = (TextCue) obj;
                ((CueHandler) this.target).handle(cue);
                return;
            case 10:
                MessageEvent messageEvent = (MessageEvent) obj;
                DisplayController controller = (DisplayController) this.target;
                MessageDisplay display = controller.display;
                // With no display attached, the event is dropped without logging or retrying.
                if (display != null) {
                    MessageData message = messageEvent.message;
                    DisplayDependencies deps = controller.dependencies;
                    MetricsLogger metricsLogger = deps.metricsLogger;
                    DataCollection dataCollection = deps.dataCollection;
                    String eventName = messageEvent.eventName;
                    EventReporter eventReporter = deps.eventReporter;
                    TimeSource timeSource = deps.timeSource;
                    ImpressionStore impressionStore = deps.impressionStore;
                    RateLimiter rateLimiter = deps.rateLimiter;
                    RateLimit rateLimit = deps.rateLimit;
                    // The display gets the message, all of the controller's dependencies and the
                    // triggering event name bundled in one object.
                    display.displayMessage(message, new D1(eventReporter, timeSource, impressionStore, rateLimiter, rateLimit, metricsLogger, dataCollection, message, eventName));
                }
                return;
            default:
                FetchResponse fetchResponse = (FetchResponse) obj;
                TriggerManager triggerManager = (TriggerManager) this.target;
                // Gathers distinct non-empty trigger event names across all fetched campaign
                // messages. The HashSet drops repeats, so if two messages share an event name it
                // is added once.
                HashSet set = new HashSet<>();
                Iterator iterator = fetchResponse.getMessages().iterator();
                while (iterator.hasNext()) {
                    for (TriggerCondition condition : (Iterable<TriggerCondition>) ((CampaignMessage) iterator.next()).getTriggers()) {
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            set.add(condition.getEvent().getName());
                        }
                    }
                }
                if (set.size() > 50) {
                    Logger.logWarning("Too many contextual triggers defined - limiting to 50");
                }
                Logger.logDebug("Updating contextual triggers for the following analytics events: " + set);
                triggerManager.eventListener.updateEvents(set);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        // Returns its argument unchanged; the cast only makes a non-CodecInfo input fail with
        // ClassCastException.
        return codecInfo;
    }

    @Override
    public void onConfirm() {
        PlaylistActivity playlistActivity = (PlaylistActivity) this.target;
        // Logs out of the playlist: login type becomes none, and the stored json_playlist string
        // is cleared before the user list is opened.
        playlistActivity.sharedPref.setLoginType("none");
        Intent intent = new Intent(playlistActivity, UsersListActivity.class);
        SharedPreferences.Editor editor = playlistActivity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
        editor.putString("json_playlist", null);
        editor.apply();
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the user list becomes
        // the only screen. The toast is shown before the activity switch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "");
        Toast.makeText(playlistActivity, playlistActivity.getString(R.string.link_removed), Toast.LENGTH_SHORT)
                .show();
        playlistActivity.startActivity(intent);
        playlistActivity.finish();
    }

    /**
     * Only sets the ApiClient target's active flag; kind is not consulted.
     */
    @Override
    public void onComplete() {
        ((ApiClient) this.target).active = true;
    }

    /**
     * Saves the selected value under add_data with apply(), which commits asynchronously, then
     * refreshes the settings screen's views.
     */
    @Override
    public void onSelected(int value) {
        SettingAutomationActivity settingAutomationActivity =
                (SettingAutomationActivity) this.target;
        SharedPreferences.Editor editor =
                settingAutomationActivity.sharedPref.editor;
        editor.putInt("add_data", value);
        editor.apply();
        settingAutomationActivity.refreshViews();
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Kind 0 drives the movie player and every other kind the single-URL player. Visibility 0
        // (View.VISIBLE) sets controllerVisible. The same value is passed to the main view, so it
        // shows and hides together with the controller. Focus moves to play/pause only on show,
        // and only when requestFocusOnShow is set.
        switch (this.kind) {
            case 0:
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity) this.target;
                PlayerMovieActivity.controllerVisible = visibility == 0;
                PlayerMovieActivity.controllerShown =
                        playerMovieActivity.playerView.c();
                playerMovieActivity.findViewById(R.id.view_movie_player_main).setVisibility(visibility);
                AppUtils.toggleSystemUi(
                        playerMovieActivity,
                        playerMovieActivity.playerView,
                        visibility == 0);
                if (PlayerMovieActivity.requestFocusOnShow && visibility == 0) {
                    playerMovieActivity
                            .findViewById(R.id.exo_play_pause)
                            .requestFocus();
                    return;
                }
                return;
            default:
                PlayerSingleURLActivity playerSingleURLActivity =
                        (PlayerSingleURLActivity) this.target;
                PlayerSingleURLActivity.controllerVisible = visibility == 0;
                PlayerSingleURLActivity.controllerShown =
                        playerSingleURLActivity.playerView.c();
                playerSingleURLActivity
                        .findViewById(R.id.view_player_single_url_main)
                        .setVisibility(visibility);
                AppUtils.toggleSystemUi(
                        playerSingleURLActivity,
                        playerSingleURLActivity.playerView,
                        visibility == 0);
                if (PlayerSingleURLActivity.requestFocusOnShow && visibility == 0) {
                    playerSingleURLActivity
                            .findViewById(R.id.exo_play_pause)
                            .requestFocus();
                    return;
                }
                return;
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        // Kind 11 builds through the in-app messaging registrar and every other kind through the
        // display registrar; each is given the same container.
        switch (this.kind) {
            case 11:
                return FirebaseInAppMessagingRegistrar.a(
                        (FirebaseInAppMessagingRegistrar) this.target, container);
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a(
                        (FirebaseInAppMessagingDisplayRegistrar) this.target, container);
        }
    }

    @Override
    public void invoke(Object obj) {
        // obj is the listener or stats object being notified, and target is the payload captured
        // when the callback was built, so one instance can be invoked for many listeners.
        switch (this.kind) {
            case 17:
                ((PlaybackListener) obj).onAudioSettingsChanged((AudioSettings) this.target);
                return;
            case 18:
                ((PlaybackListener) obj).onTrackInfoChanged((TrackInfo) this.target);
                return;
            case 19:
                ((PlaybackListener) obj).onCuesChanged((CueList) this.target);
                return;
            // Kind 20 reads metadata from the component's player when invoked, not when built, so
            // each listener gets the value current at that moment.
            case 20:
                ((PlaybackListener) obj).onMetadataChanged(((PlayerComponent) this.target).player.metadata);
                return;
            case 21:
                ((PlaybackListener) obj).onPlaybackParamsChanged((PlaybackParams) this.target);
                return;
            case 22:
                ((PlaybackListener) obj).onItemsChanged((List) this.target);
                return;
            case 24:
                ((PlaybackStats) obj).playbackState = (PlaybackSnapshot) this.target;
                return;
            case 25:
                PlaybackStats stats = (PlaybackStats) obj;
                UC uc = (UC) this.target;
                // Frame counts accumulate across calls: droppedFrames of 3 with uc.h of 2 becomes
                // 5.
                stats.droppedFrames += uc.h;
                stats.skippedFrames += uc.f;
                return;
            // Reached by kind 26, among others, and expects a LoadInfo target whose dataType is
            // copied into lastDataType.
            default:
                ((PlaybackStats) obj).lastDataType = ((LoadInfo) this.target).dataType;
                return;
        }
    }

    /**
     * Same as the first constructor, with kind given last.
     */
    public TaggedCallback(EventContext eventContext, Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public TaggedCallback(
            EventContext eventContext, LoadEventInfo loadEventInfo, LoadInfo loadInfo, IOException exception, boolean wasCanceled) {
        // Always kind 26 with the LoadInfo as target, which routes invoke to its default branch.
        this.kind = 26;
        this.target = loadInfo;
    }
}
