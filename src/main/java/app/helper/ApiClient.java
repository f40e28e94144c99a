/*
 * Combines many unrelated roles in one class, chosen by the kind value each constructor sets. The
 * roles are: ad failure reporting, app-level activity lifecycle tracking, form request building,
 * interstitial, banner and rewarded ad display, a callback queue, request tracking, saved-state
 * attach, restore and save, transport lifecycle steps, an audio-noisy receiver toggle, download
 * dispatch, and reflective instance-factory selection. Every role keeps its data in the shared
 * primary and secondary fields and uses active as its own one-bit state. Methods cast these fields
 * without checking, so each method works only on an instance built for its role. Some calls must
 * come in order: terminateTransport needs shutdownTransport first, and restoreState attaches the
 * registry itself when setupSavedStateRestarter has not run.
 */
package app.helper;

import adlisteners.InterAdListener;

import adrequest.ExtrasBuilder;

import adsclient.AdsConfig;
import adsclient.ContentCallbackBridge;
import adsclient.ErrorInfo;
import adsclient.RemoteAdInterface;

import adutil.AdExecutors;
import app.ads.util.AdLog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;
import androidx.savedstate.Recreator;

import audio.NoisyListener;
import audio.NoisyReceiver;

import banner.BannerRequest;
import banner.BannerSize;
import banner.BannerView;
import banner.BaseBannerView;

import callbacks.ResultCallback;

import channel.CallStatus;
import channel.RegisteredTransport;
import channel.SerialExecutor;

import checks.Conditions;

import com.google.android.gms.internal.ads.Cd;
import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.F5_2;
import com.google.android.gms.internal.ads.Ic;
import com.google.android.gms.internal.ads.Kq;
import com.google.android.gms.internal.ads.Mx;
import com.google.android.gms.internal.ads.P9_2;
import com.google.android.gms.internal.ads.Sv;
import com.google.android.gms.internal.ads.Tv;
import com.google.android.gms.internal.ads.X3_2;
import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.d6_2;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.rr;
import com.google.android.gms.internal.ads.vr;

import connection.ConnectionClient;

import consent.ConsentHelper;

import construction.AccessFilters;
import construction.InstanceFactory;

import containers.ContainerCreator;

import creators.ReflectiveCreator;

import defaults.BasicCreator;

import app.task.dispatch.DispatchTask;

import enumtypes.EnumSetCreator;

import errors.ErrorCreator;

import factories.CollectionCreator;

import failures.FailingCreator;

import fullscreen.FullScreenAd;

import handlers.HandlerPoster;

import interstitial.InterstitialAdHelper;

import iteration.CollectionUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import json.JsonBuilder;
import json.JsonConverter;
import json.JsonObject;

import app.player.listeners.TaggedCallback;

import model.Movie;

import lantevik.streambox.R;
import lantevik.streambox.activity.DownloadService;

import records.RecordSupport;

import reflection.ReflectionSupport;

import http.RequestParams;

import requests.QueuedRequest;
import requests.TrackedRequest;

import results.PlayRequestTask;

import rewarded.RewardedAdHelper;

import rewards.RewardListener;

import config.AppSettings;

import stateholder.StateOwner;
import stateholder.StateProvider;
import stateholder.StateRegistry;

import structures.OrderedMap;
import structures.OrderedMapIterator;

import database.DatabaseHelper;
import support.InterstitialCallback;
import support.RewardedCallback;

import tasks.CompletionListener;
import tasks.PendingResult;

import transport.InUseTask;
import transport.ManagedTransport;
import transport.ShutdownTask;
import transport.Subchannel;
import transport.TerminatedTask;
import transport.TransportListener;

import typeinfo.TypeDescriptor;

import util.AppUtils;

import work.MediaSession;
import work.MediaSessionImpl;
import work.ControllerInfo;
import work.MediaItemsWithStartPosition;

/**
 * Implements three listener interfaces, whose entry points are onSuccess/onFailure, b and t; each
 * is usable only on an instance whose fields match the casts inside it.
 */
public final class ApiClient implements TransportListener, Sv, ResultCallback {

    /** Selects which of the roles this instance plays. */
    public final int kind;
    /**
     * Depends on the role: a Context, a lock object, a creator map, a tracked-request set, a state
     * owner, a transport or a listener. A wrong kind fails with ClassCastException at the first
     * cast.
     */
    public Object primary;
    /**
     * Companion of primary whose meaning also depends on the role, for example a listener,
     * executor, callback queue, pending-request list, state registry or subchannel.
     */
    public Object secondary;
    /**
     * One flag per role: latched on first failure, set after initAds succeeds, set while callbacks
     * flush, chooses queueing over restarting in pauseTasks, tracks receiver registration, marks
     * transport shutdown, marks state attach, or enables the last reflective fallback in
     * createConstructor.
     */
    public boolean active;

    /**
     * Stores all four values as given; nothing checks that they suit the kind.
     */
    public ApiClient(int kind, Object primary, Object secondary, boolean active) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.active = active;
    }

    /**
     * Instance-factory role (kind 2): primary holds the creator map and secondary the filter list
     * read by createConstructor, and active enables its last reflective fallback.
     */
    public ApiClient(Map creators, boolean serializeNulls, List factories) {
        this.kind = 2;
        this.primary = creators;
        this.active = serializeNulls;
        this.secondary = factories;
    }
    /**
     * Transport-listener role (kind 4); active starts false and becomes the shutdown flag that
     * terminateTransport checks.
     */
    public ApiClient(Subchannel subchannel, ManagedTransport transport) {
        this.kind = 4;
        this.secondary = subchannel;
        this.active = false;
        this.primary = transport;
    }
    /**
     * Kind 6 keeps the session string and flag; secondary is taken from X3_2.z() when the instance
     * is built.
     */
    public ApiClient(String session, boolean on) {
        this.kind = 6;
        this.primary = session;
        this.active = on;
        this.secondary = X3_2.z();
    }
    /**
     * Kind 5 keeps only the callback; secondary stays null and active stays false.
     */
    public ApiClient(Object callback) {
        this.kind = 5;
        this.primary = callback;
    }

    /**
     * Saved-state role (kind 3): each owner gets a fresh StateRegistry, so its attached and
     * restored flags start cleared.
     */
    public ApiClient(StateOwner owner) {
        this.kind = 3;
        this.primary = owner;
        this.secondary = new StateRegistry();
    }

    /**
     * Kind 9 queues a Tv task with this instance and the context on the background executor right
     * away. Kind 15 only keeps the context, which the ad, request and download methods read. Any
     * other kind gets a plain object in secondary and leaves primary null.
     */
    public ApiClient(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                Executor executor = AdExecutors.background;
                this.secondary = executor;
                executor.execute(new Tv(this, 7, context));
                return;
            }
            case 15:
                this.active = false;
                this.primary = context;
                return;
            default:
                this.secondary = new Object();
                return;
        }
    }

    /**
     * Kind 17 pairs a media session (secondary) with a controller (primary); active is passed on
     * to PlayRequestTask in onSuccess.
     */
    public ApiClient(MediaSession feature, ControllerInfo listener, boolean enable) {
        this.kind = 17;
        this.secondary = feature;
        this.primary = listener;
        this.active = enable;
    }

    /**
     * Disconnects the client held in {@code primary}, locking on {@code secondary}.
     */
    public static void release(ApiClient client) {
        // Locking on secondary requires it to be non-null. primary is nulled under the same lock,
        // so a second release finds null and does nothing.
        synchronized (client.secondary) {
            ConnectionClient connection = (d6_2) client.primary;
            if (connection != null) {
                connection.disconnect();
                client.primary = null;
                // Pushes Binder commands still queued on this thread out at once, right after the
                // disconnect.
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Convenient call for failing with an error code.
     */
    public synchronized void fail(int errorCode) {
        // First failure wins: active latches true here, and every later fail, failWith or
        // failWithMessage call returns without sending anything.
        if (active) {
            return;
        }

        active = true;

        an adapter = (an) primary;
        // For example, code 3 with the adapter's a field equal to X gives "Error from: X, code:
        // 3".
        String errorMessage =
                "Error from: " + adapter.a + ", code: " + errorCode;
        ErrorInfo error = new ErrorInfo(errorCode, errorMessage, "undefined", null, null);
        sendResult(error);
    }

    /**
     * Convenient call for failing with an error.
     */
    public synchronized void failWith(ErrorInfo error) {
        if (active) {
            return;
        }

        // Uses the same one-shot latch as fail; the given error is sent unchanged.
        active = true;

        sendResult(error);
    }

    /**
     * Convenient call for failing with an error code and message.
     */
    public synchronized void failWithMessage(int errorCode, String errorMessage) {
        if (active) {
            return;
        }

        active = true;

        // A null message falls back to the text fail builds; any non-null message, even an empty
        // one, is sent as given.
        if (errorMessage == null) {
            an adapter = (an) primary;
            errorMessage =
                    "Error from: " + adapter.a + ", code: " + errorCode;
        }
        ErrorInfo error = new ErrorInfo(errorCode, errorMessage, "undefined", null, null);
        sendResult(error);
    }

    /**
     * Delivers the error to the listener.
     */
    public synchronized void sendResult(ErrorInfo error) {
        // The flag r7_2.a5 picks the first bn argument: 3 when it reads true, otherwise 1.
        int version = ((Boolean) AdsConfig.instance.flags.a(r7_2.a5)).booleanValue() ? 3 : 1;
        bn result = new bn(version, error);
        ((Cd) secondary).c(result);
    }

    /**
     * Unlike the fail methods this ignores active, so it still runs after a failure was sent.
     */
    public synchronized void requestRefresh() {
        ((Cd) secondary).b(null);
    }

    /**
     * Requires primary to be a Context; returns false when there is no active network and true
     * when it is connected or still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) primary).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static RequestParams getLoginAPIRequest(String type, String user_name, String user_password) {
        // The values go to a Kq(1) with the FORM type under the keys username, password and
        // action, and the result of e() is returned.
        Kq rP = new Kq(1);
        rP.E(RequestParams.FORM);
        rP.b("username",user_name);
        rP.b("password",user_password);
        rP.b("action",type);
        return rP.e();
    }
    public static RequestParams getItemAPIRequest(String type, String idKey, String id, String user_name, String user_password) {
        Kq rP = new Kq(1);
        rP.E(RequestParams.FORM);
        rP.b("username",user_name);
        rP.b("password",user_password);
        rP.b("action",type);
        // The caller supplies the form key under which id is sent.
        rP.b(idKey,id);
        return rP.e();
    }
    /**
     * Sends only the credentials, with no action key.
     */
    public static RequestParams getSuggestionAPIRequest(String user_name, String user_password) {
        Kq rP = new Kq(1);
        rP.E(RequestParams.FORM);
        rP.b("username", user_name);
        rP.b("password", user_password);
        return rP.e();
    }

    /**
     * Runs at most once per instance. active is set only at the end, so an early return for a
     * context that is not an Application leaves it false, and a later call can still succeed.
     */
    public void initAds(Context context) {
        synchronized (primary) {
            if (active) {
                return;
            }

            Context original = context;
            // The application context is preferred; if it is null, the given context is tried as
            // is.
            context = context.getApplicationContext();
            if (context == null) {
                context = original;
            }

            Application application =
                    context instanceof Application ? (Application) context : null;
            if (application == null) {
                AdLog.log("Can not cast Context to Application");
                return;
            }

            // The holder may already exist from addListener, so listeners added before init are
            // kept.
            if (secondary == null) {
                secondary = new E5_2();
            }

            E5_2 appOpenActivityCallbacks = (E5_2) secondary;
            // The L field guards registration, so the same holder is never registered twice with
            // the Application.
            if (!appOpenActivityCallbacks.L) {
                application.registerActivityLifecycleCallbacks(appOpenActivityCallbacks);

                // When init is called from an Activity, that activity is handed to c now, because
                // callbacks registered at this point do not report lifecycle events that already
                // happened for it.
                if (original instanceof Activity) {
                    Activity topActivity = (Activity) original;
                    appOpenActivityCallbacks.c(topActivity);
                }

                appOpenActivityCallbacks.E = application;
                // M is read as a Long from the flag r7_2.N0.
                appOpenActivityCallbacks.M = (Long) AdsConfig.instance.flags.a(r7_2.N0);
                appOpenActivityCallbacks.L = true;
            }
            active = true;
        }
    }

    /**
     * Returns the application that initialized this class.
     *
     * <p>Will be null if a context in {@link #initAds} hasn't been set.
     */
    public Application getApplication() {
        // Locks on primary, so primary must be a non-null lock object; kind 7 creates one. Returns
        // null until a holder exists.
        synchronized (primary) {
            if (secondary == null) {
                return null;
            }

            return ((E5_2) secondary).E;
        }
    }

    /**
     * Returns the tracked activity, or null if there is none.
     */
    public Activity getActivity() {
        synchronized (primary) {
            if (secondary == null) {
                return null;
            }

            return ((E5_2) secondary).D;
        }
    }

    /**
     * Adds a listener for activity lifecycle events.
     */
    public void addListener(F5_2 listener) {
        // Creates the holder on demand, so listeners can be added before initAds.
        synchronized (primary) {
            if (secondary == null) {
                secondary = new E5_2();
            }

            ((E5_2) secondary).a(listener);
        }
    }

    /**
     * Remove listener from this class. The listener will no longer receive application lifecycle
     * events.
     */
    public void removeListener(F5_2 listener) {
        // Does nothing when no holder exists yet.
        synchronized (primary) {
            if (secondary == null) {
                return;
            }

            ((E5_2) secondary).b(listener);
        }
    }

    /**
     * Builds a JSON object, fills it according to type, Base64-encodes it and sends it as the
     * single form field data; primary must be a Context for the package name.
     */
    public RequestParams getReportAPIRequest(String type, String title, String msg, String user_name, String user_password) {
        JsonBuilder gsonBuilder = new JsonBuilder();
        gsonBuilder.configure();
        JsonConverter converter = gsonBuilder.build();
        JsonObject jsonObject = (JsonObject) new JsonConverter().toTree(converter);
        jsonObject.addProperty("helper_name", type);
        jsonObject.addProperty("application_id", ((Context) primary).getPackageName());
        // Only post_report and get_device_user add fields; any other type sends just helper_name
        // and application_id.
        if ("post_report".equals(type)) {
            jsonObject.addProperty("user_name", user_name);
            jsonObject.addProperty("user_pass", user_password);
            jsonObject.addProperty("report_title", title);
            jsonObject.addProperty("report_msg", msg);
        } else if ("get_device_user".equals(type)) {
            // For get_device_user the user_password argument carries the device id.
            jsonObject.addProperty("device_id", user_password);
        }
        Kq rP = new Kq(1);
        rP.E(RequestParams.FORM);
        // Encode to Base64
        byte[] json_bytes = Base64.encode(jsonObject.toString().getBytes(), Base64.DEFAULT);
        rP.b("data", new String(json_bytes));
        return rP.e();
    }

    /**
     * Method is responsible for showing interstitial ad in androids.
     *
     * @param adsType Ad type on screen
     */
    public void showInterstitial(int adsType) {
        // Requires secondary to be an InterAdListener, and primary to be a Context that is also an
        // Activity when an ad is shown. Every path that shows no ad calls the listener with
        // adsType, so the caller's action still goes ahead.
        Context context = (Context) primary;
        InterAdListener adClickListener = (InterAdListener) secondary;

        // Checking if ads are allowed, the network is connected, and interstitial ads are enabled.
        if (AppUtils.isAdFree(context) || !isNetworkAvailable() ||
                !Boolean.TRUE.equals(AppSettings.interstitialEnabled) || !Boolean.TRUE.equals(AppSettings.adsEnabled)){
            // Ad-free, offline, or either setting not exactly TRUE skips the ad; a null setting
            // counts as off.
            adClickListener.onClick(adsType);
            return;
        }
        // Only status values 3, 1 and 0 allow an ad; any other value skips it.
        int consentStatus = ConsentHelper.getInstance(context).getStatus();
        // Checking the consent status.
        if (consentStatus != 3 && consentStatus != 1 && consentStatus != 0){
            adClickListener.onClick(adsType);
            return;
        }
        // An ad is shown only on every interval-th call.
        if (++AppSettings.interstitialCounter % AppSettings.interstitialInterval != 0){
            // The counter is raised only after the earlier checks pass, so skipped calls do not
            // count. With interval 3, calls 1 and 2 skip and call 3 shows. An interval of 0 makes
            // the modulo throw ArithmeticException.
            adClickListener.onClick(adsType);
            return;
        }
        // Checking if the Admob ads are enabled and showing them accordingly.
        if (Objects.equals(AppSettings.adNetwork, "admob")) {
            // The helper is built before checking for a loaded ad because it is needed both to
            // start a load and for the callback.
            InterstitialAdHelper interstitialAd = new InterstitialAdHelper(context, 4);
            FullScreenAd loadedAd = InterstitialAdHelper.interAdMob;
            // With no ad ready, a load is started for a later call and this click goes through
            // without an ad.
            if (loadedAd == null) {
                InterstitialAdHelper.interAdMob = null;
                interstitialAd.loadAd();
                adClickListener.onClick(adsType);
                return;
            }
            InterstitialCallback callback = new InterstitialCallback(
                    this,
                    interstitialAd,
                    adsType
            );
            // Registers the full-screen callback on the loaded ad.
            try {
                // The callback is attached through the ad's c field; a null c skips registration,
                // but the ad is still shown.
                RemoteAdInterface remoteAd = ((P9_2) loadedAd).c;
                if (remoteAd != null) {
                    remoteAd.setContentCallback(new ContentCallbackBridge(callback));
                }
            } catch (RemoteException e) {
                // A RemoteException while registering is only logged; showing continues.
                AdLog.logThrowable("#007 Could not call remote method.", e);
            }
            InterstitialAdHelper.interAdMob.show((Activity) context);
        } else {
            // Any network setting other than admob goes straight to the listener.
            adClickListener.onClick(adsType);
        }
    }

    public void showBanner(LinearLayout adContainerView, Boolean isShow) {
        // Unlike the other ad methods, every rejected case here returns quietly with no callback.
        Context context = (Context) primary;

        if (AppUtils.isAdFree(context) || !isNetworkAvailable() ||
                !Boolean.TRUE.equals(AppSettings.adsEnabled)){
            return;
        }

        int consentStatus = ConsentHelper.getInstance(context).getStatus();

        if ((consentStatus != 3 && consentStatus != 1 && consentStatus != 0) ||
                !isShow || !Objects.equals(AppSettings.adNetwork, "admob")){
            // Consent outside 3, 1 and 0, isShow false, or a network other than admob shows
            // nothing.
            return;
        }

        // An empty Bundle is passed as extras through ExtrasBuilder(12) before the request is
        // built.
        Bundle extras = new Bundle();
        BaseBannerView adManagerAdView = new BannerView(context);
        ExtrasBuilder requestBuilder = new ExtrasBuilder(12);
        requestBuilder.addExtras(extras);
        BannerRequest adRequest = new BannerRequest(requestBuilder);
        adManagerAdView.setAdUnitId(AppSettings.bannerAdUnitId);
        BannerSize adSize = BannerSize.STANDARD;
        adManagerAdView.setAdSize(adSize);
        // The view is added to the container before load is called, so it is already in the layout
        // when the request starts.
        adContainerView.addView(adManagerAdView);
        adManagerAdView.load(adRequest);
    }

    /**
     * Shows a rewarded ad when one is loaded, otherwise calls the listener directly.
     */
    public void rewardedShow(Boolean isLocked, Boolean isRetry, RewardListener rewardedListener) {
        // Requires primary to be a Context, and an Activity when an ad is shown; every path
        // without an ad calls onDone right away.
        Context context = (Context) primary;

        if (AppUtils.isAdFree(context) || !isNetworkAvailable() || !isLocked ||
                !Boolean.TRUE.equals(AppSettings.adsEnabled)){
            // isLocked false means no ad is needed, so the listener finishes at once.
            rewardedListener.onDone();
            return;
        }
        int consentStatus = ConsentHelper.getInstance(context).getStatus();

        if (consentStatus != 3 && consentStatus != 1 && consentStatus != 0){
            rewardedListener.onDone();
            return;
        }

        // isRetry is unboxed once and handed to RewardedCallback.
        boolean retry = isRetry;
        if (Objects.equals(AppSettings.adNetwork, "admob")) {
            RewardedAdHelper rewardedHelper = new RewardedAdHelper(context);
            Ic rewardedAd = RewardedAdHelper.rewAdMob;
            // With no ad ready, a load starts for a later call and this call finishes without an
            // ad.
            if (rewardedAd == null) {
                RewardedAdHelper.rewAdMob = null;
                rewardedHelper.loadAd();
                rewardedListener.onDone();
                return;
            }
            // The callback is stored in field D of the ad's c before b is called with the activity
            // and a TaggedCallback(28, this).
            rewardedAd.c.D = new RewardedCallback(
                    this,
                    rewardedHelper,
                    rewardedListener,
                    retry
            );
            rewardedAd.b((Activity) context, new TaggedCallback(28, this));
        } else {
            rewardedListener.onDone();
        }
    }

    /**
     * Queues a callback to run on the next flush.
     */
    public void addCallback(CompletionListener callback) {
        // Locks on primary, which must be non-null; the queue is created on first use.
        synchronized (primary) {
            if (secondary == null) {
                secondary = new ArrayDeque<CompletionListener>();
            }

            // Add callback.
            ((ArrayDeque<CompletionListener>) secondary).add(callback);
        }
    }

    /**
     * Runs all queued callbacks with the given result.
     */
    public void flushCallbacks(PendingResult loadAdError) {
        // active marks a flush in progress. A call made while one runs returns at once, and the
        // running loop delivers its own result to any callbacks that are still queued.
        synchronized (primary) {
            // No flush if no callbacks exist or the flush is running.
            if (secondary == null || active) {
                return;
            }

            // Store the flushing state.
            active = true;
        }

        // Keep flushing the queue in case that callbacks can be added.
        while (true) {
            CompletionListener callback;
            synchronized (primary) {
                // Polling under the lock and calling outside it lets a callback call addCallback
                // without blocking; a callback added during the flush runs in the same loop.
                callback = ((ArrayDeque<CompletionListener>) secondary).poll();
                if (callback == null) {
                    // Set as not flushing after all callbacks are invoked.
                    active = false;
                    return;
                }
            }
            callback.onComplete(loadAdError);
        }
    }

    @Override
    public String toString() {
        // Kind 1 prints the tracked-request count and the active flag; kind 2 prints the creator
        // map; other kinds use Object.toString.
        switch (kind) {
            case 1:
                return super.toString() + "{numRequests=" + ((Set<?>) primary).size()
                        + ", isPaused=" + active + "}";
            case 2:
                return primary.toString();
            default:
                return super.toString();
        }
    }

    /**
     * A null task counts as removed. Otherwise the task is removed from both the tracked set and
     * the pending list, and cleared if it was in either.
     */
    public boolean removeTask(TrackedRequest task) {
        if (task == null) {
            return true;
        }
        boolean removed = true & ((Set<?>) primary).remove(task);
        removed |= ((ArrayList<?>) secondary).remove(task);
        if (removed) {
            ((QueuedRequest) task).clear();
        }
        return removed;
    }

    public void pauseTasks() {
        // Works on a snapshot of the tracked set rather than on the set itself while tasks are
        // cleared and restarted.
        for (TrackedRequest task : (ArrayList<TrackedRequest>) CollectionUtils.snapshot((Set) primary)) {
            QueuedRequest taskImpl = (QueuedRequest) task;
            if (taskImpl.isDone()) {
                continue;
            }

            boolean hasCanceledOrCompleted;
            synchronized (taskImpl.lock) {
                // Status 6 is read under the task's own lock; tasks with that status, and done
                // tasks, are left alone.
                hasCanceledOrCompleted =
                        taskImpl.status == 6;
            }
            if (hasCanceledOrCompleted) {
                continue;
            }

            // Each remaining task is cleared, then added to the pending list when active is set,
            // or restarted at once otherwise.
            taskImpl.clear();
            if (active) {
                //noinspection unchecked
                ((ArrayList<TrackedRequest>) secondary).add(taskImpl);
            } else {
                taskImpl.start();
            }
        }
    }

    /**
     * Failures are dropped with no callback or log.
     */
    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onSuccess(Object value) {
        // Requires secondary to be a MediaSession and primary a ControllerInfo. The result is not
        // handled on this thread; it is posted to the session's main handler as a DispatchTask
        // wrapping a PlayRequestTask.
        MediaItemsWithStartPosition outcome = (MediaItemsWithStartPosition) value;

        MediaSessionImpl sessionImpl = ((MediaSession) secondary).impl;
        Handler handler = sessionImpl.mainHandler;
        PlayRequestTask playRequest = new PlayRequestTask(this, outcome, active);
        HandlerPoster.post(handler, new DispatchTask(sessionImpl, ((ControllerInfo) primary), playRequest));
    }

    @Override
    public void b(Object value) {
        // Both this and t hand the same held rr to the vr in primary through a, and call h only
        // when active is set.
        rr singleResult = (rr) secondary;
        singleResult.p(true);
        vr requestManager = (vr) primary;
        requestManager.a(singleResult);
        if (active) {
            requestManager.h();
        }
    }

    @Override
    public void t(Throwable throwable) {
        rr singleResult = (rr) secondary;
        // The failure path acts only when k() on the held result is true; otherwise the throwable
        // is dropped.
        if (singleResult.k()) {
            singleResult.o(throwable);
            singleResult.p(false);
            vr requestManager = (vr) primary;
            requestManager.a(singleResult);
            if (active) {
                requestManager.h();
            }
        }
    }

    public void startDownload(Movie downloadItem) {
        // Download files go to a temp folder under the app's external files directory, which is
        // created on demand.
        File filesDir = new File(((Context) primary).getExternalFilesDir("").getAbsolutePath() + File.separator + "/temp");
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        Random random = new Random();
        String currentTimeString = String.valueOf(System.currentTimeMillis());
        // The name is a random number below 999999 followed by five digits of the current time.
        // For a time string ending in 123456, substring(length-6, length-1) gives 12345, dropping
        // the last digit.
        String filename = random.nextInt(999999) + currentTimeString.substring(currentTimeString.length() - 6, currentTimeString.length() - 1);
        File outFile = new File(filesDir, filename + AppUtils.formatContainer(downloadItem.containerExtension));

        // The lookup uses the stream id and the formatted container. Only an explicit FALSE starts
        // a download; any other result shows the toast.
        Boolean isDownloaded = new DatabaseHelper(((Context) primary)).isDownloaded(downloadItem.streamId, AppUtils.formatContainer(downloadItem.containerExtension));
        if (Boolean.FALSE.equals(isDownloaded)) {

            if (DownloadService.instance == null) {
                DownloadService.instance = new DownloadService();
            }

            // isEmptyQueue is true exactly when DownloadService.downloadQueue is empty.
            boolean isEmptyQueue = Boolean.FALSE.equals(!DownloadService.downloadQueue.isEmpty());

            // An empty queue sends the START action and a busy one sends ADD; both intents carry
            // the same extras.
            if (isEmptyQueue) {
                Intent intent = new Intent(((Context) primary), DownloadService.class);
                intent.setAction("com.mydownload.action.START");
                intent.putExtra("downloadUrl", downloadItem.url);
                intent.putExtra("file_path", filesDir.toString());
                intent.putExtra("file_name", outFile.getName());
                intent.putExtra("file_container", AppUtils.formatContainer(downloadItem.containerExtension));
                intent.putExtra("item", downloadItem);
                ((Context) primary).startService(intent);
            } else {
                Intent intent = new Intent(((Context) primary), DownloadService.class);
                intent.setAction("com.mydownload.action.ADD");
                intent.putExtra("downloadUrl", downloadItem.url);
                intent.putExtra("file_path", filesDir.toString());
                intent.putExtra("file_name", outFile.getName());
                intent.putExtra("file_container", AppUtils.formatContainer(downloadItem.containerExtension));
                intent.putExtra("item", downloadItem);
                ((Context) primary).startService(intent);
            }
        } else {
            // An item that is already downloaded only shows a short toast.
            Toast.makeText((Context) primary, ((Context) primary).getResources().getString(R.string.str_download_exits), Toast.LENGTH_SHORT).show();
        }
    }

    public void setNoisyReceiver(boolean shouldHandleAudioFocus) {
        // active tracks whether the receiver is registered, so repeated calls with the same
        // argument do nothing and unregister only runs after a register.
        NoisyReceiver receiver = (NoisyReceiver) secondary;
        Context applicationContext = (Context) primary;
        if (!active && shouldHandleAudioFocus) {
            applicationContext.registerReceiver(receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            active = true;
        } else if (active && !shouldHandleAudioFocus) {
            applicationContext.unregisterReceiver(receiver);
            active = false;
        }
    }

    public void setFuture(ScheduledFuture future) {
        // The future is stored only while active is false, checked under the lock on primary.
        synchronized (primary) {
            if (!active) {
                secondary = future;
            }
        }
    }

    /**
     * Kind 14 keeps the application context instead of the given one and builds the NoisyReceiver
     * that setNoisyReceiver registers; active starts false.
     */
    public ApiClient(Context context, Handler eventHandler, NoisyListener listener) {
        this.kind = 14;
        this.primary = context.getApplicationContext();
        this.secondary = new NoisyReceiver(this, eventHandler, listener);
    }

    public void shutdownTransport(CallStatus shutdownStatus) {
        Subchannel transportSet = (Subchannel) secondary;
        // Logs at level 2 with the transport's log id and the described status.
        transportSet.channelLog.log(
                2,
                "{0} SHUTDOWN with {1}", ((ManagedTransport) primary).getLogId(),
                Subchannel.describeStatus(shutdownStatus));
        // Setting active before posting the task is what lets the check in terminateTransport
        // pass.
        active = true;
        ShutdownTask shutdownTransportRunnable = new ShutdownTask(this, 16, shutdownStatus);
        // The shutdown work runs later on the subchannel's serial syncContext, not on the calling
        // thread.
        transportSet.syncContext.execute(shutdownTransportRunnable);
    }

    public void terminateTransport() {
        // Throws IllegalStateException if shutdownTransport has not run on this instance.
        Conditions.checkState("transportShutdown() must be called before transportTerminated().", active);
        Subchannel transportSet = (Subchannel) secondary;
        transportSet.channelLog.log(
                2,
                "{0} Terminated", ((ManagedTransport) primary).getLogId());
        // The transport is unregistered from the channel registry by the numeric id in its log id.
        RegisteredTransport old = (RegisteredTransport) transportSet.channelRegistry.transports.remove(Long.valueOf(((ManagedTransport) primary).getLogId().id));
        InUseTask removeEmptyActiveTransportRunnable =
                new InUseTask(transportSet, (ManagedTransport) primary, false);
        SerialExecutor syncContext = transportSet.syncContext;
        // Both tasks go to the same serial executor, so the in-use update with false runs before
        // TerminatedTask(this, 1).
        syncContext.execute(removeEmptyActiveTransportRunnable);
        syncContext.execute(new TerminatedTask(this, 1));
    }

    public void startTransport(boolean isOOBChannel) {
        ManagedTransport newTransport = (ManagedTransport) primary;
        Subchannel transportSet = (Subchannel) secondary;
        InUseTask addNewTransporterRunnable =
                new InUseTask(transportSet, newTransport, isOOBChannel);
        // Posts the in-use update for the new transport, with the out-of-band flag, to
        // syncContext.
        transportSet.syncContext.execute(addNewTransporterRunnable);
    }

    public void setupSavedStateRestarter() {
        StateOwner owner = (StateOwner) primary;
        t_2 lifecycle = owner.getLifecycleRegistry();
        // Allowed only while the lifecycle state c is INITIALIZED; any other state throws.
        if (lifecycle.c != m_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(owner));

        StateRegistry controller = (StateRegistry) secondary;

        // Attaching twice throws. Both the registry's attached flag and active are then set, so
        // restoreState will not attach again.
        if (controller.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }

        lifecycle.a(new androidx.activity.e_2(2, controller));
        controller.attached = true;
        active = true;
    }

    public void restoreState(Bundle savedState) {
        // Attaches here first when setupSavedStateRestarter has not run on this instance.
        if (!active) {
            setupSavedStateRestarter();
        }
        t_2 registry = ((StateOwner) primary).getLifecycleRegistry();
        // Restore must happen before STARTED; any state at or after STARTED throws.
        if (!(registry.c.compareTo(m_2.STARTED) < 0)) {
            throw new IllegalStateException("performRestore cannot be called when owner is ".concat(registry.c + ""));
        }
        StateRegistry controller = (StateRegistry) secondary;
        if (!controller.attached) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }

        if (controller.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, or one without the registry key, leaves restoredState null; a second
        // restore throws above.
        controller.restoredState = savedState != null ? savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        controller.restored = true;
    }

    public void saveState(Bundle outBundle) {
        StateRegistry controller = (StateRegistry) secondary;

        Bundle components = new Bundle();

        // Restored entries are copied first, so a provider that saves under the same key
        // overwrites them.
        Bundle restoredState = (Bundle) controller.restoredState;
        if (restoredState != null) {
            components.putAll(restoredState);
        }

        OrderedMap providers = (OrderedMap) controller.providers;

        OrderedMapIterator itr = new OrderedMapIterator(providers);
        providers.iterators.put(itr, Boolean.FALSE);

        while (itr.hasNext()) {
            Map.Entry entry = (Map.Entry) itr.next();
            Bundle state = ((StateProvider) entry.getValue()).saveState();
            components.putBundle((String) entry.getKey(), state);
        }

        // Nothing is written when there are neither restored entries nor providers.
        if (!components.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
        }
    }

    /**
     * The caller picks the kind; primary holds the owner or lock and secondary the sync object;
     * active starts false.
     */
    public ApiClient(Object owner, int kind, Object sync) {
        this.kind = kind;
        this.primary = owner;
        this.secondary = sync;
        this.active = false;
    }

    /**
     * Kind 7 makes a lock object for the lifecycle and callback-queue methods. Kind 9 only stores
     * the background executor. Kind 12 starts with an empty list and Mx.b. Kind 13 gets only a
     * lock, and kind 16 leaves everything null. Any other kind sets up the tracked set and pending
     * list.
     */
    public ApiClient(int kind) {
        this.kind = kind;

        switch (kind) {
            case 7: {
                active = false;
                primary = new Object();
                secondary = null;
                return;
            }
            case 9: {
                secondary = AdExecutors.background;
                return;
            }
            case 12: {
                primary = new ArrayList<>();
                secondary = Mx.b;
                active = false;
                return;
            }
            case 13: {
                primary = new Object();
                return;
            }
            case 16: {
                return;
            }
            default: {
                // Weak keys let a tracked request drop out of the set once nothing else references
                // it.
                primary = Collections.newSetFromMap(new WeakHashMap<>());
                secondary = new ArrayList<>();
                return;
            }
        }
    }

    /**
     * Returns the first strategy that applies, in this order: EnumSet/EnumMap creators, an
     * accessible no-args constructor, a default collection or map creator, an error for interfaces
     * and abstract classes, and finally the reflective fallback or a failing creator depending on
     * active.
     */
    public InstanceFactory createConstructor(TypeDescriptor typeToken) {
        Map<Type, Object> creators = (Map<Type, Object>) primary;

        Type type = typeToken.type;
        Object typeConstructor = creators.get(type);
        if (typeConstructor != null) {
            throw new ClassCastException();
        }

        Class<?> rawType = typeToken.rawType;
        Object rawTypeConstructor = creators.get(rawType);
        if (rawTypeConstructor != null) {
            throw new ClassCastException();
        }

        // see if there is a pre-configured constructor strategy for EnumSet/EnumMap
        InstanceFactory specialConstructor = null;
        // These are checked before constructors because EnumSet is abstract and EnumMap has no
        // no-args constructor.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            specialConstructor = new EnumSetCreator(24, type);
        } else if (rawType == EnumMap.class) {
            specialConstructor = new ReflectiveCreator(3, type);
        }
        if (specialConstructor != null) {
            return specialConstructor;
        }

        AccessFilters.evaluate((List) secondary);
        // default constructor
        InstanceFactory defaultConstructor = null;

        // Abstract types skip the constructor lookup; a missing no-args constructor falls through
        // to the defaults below.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            try {
                Constructor<?> declaredConstructor = rawType.getDeclaredConstructor();
                RecordSupport recordSupport = ReflectionSupport.recordSupport;
                String exceptionDescription =
                        null;
                try {
                    declaredConstructor.setAccessible(true);
                } catch (Exception e) {
                    exceptionDescription =
                            "Failed making constructor '"
                                    + ReflectionSupport.describeConstructor(declaredConstructor)
                                    + "' accessible; either increase its visibility"
                                    + " or write a custom InstanceCreator or TypeAdapter for"
                                    + " its declaring type: "
                                    + e.getMessage() + ReflectionSupport.troubleshootingHint(e);
                }
                // If the constructor cannot be made accessible, a FailingCreator(6) with the
                // message is returned and no other strategy is tried.
                if (exceptionDescription != null) {
                    return new FailingCreator(6, exceptionDescription, false);
                } else {
                    defaultConstructor = new ReflectiveCreator(4, declaredConstructor);
                }
            } catch (NoSuchMethodException e) {
                // no no-args constructor; the strategies below are tried instead
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        // was an interface?
        InstanceFactory newDefaultImplementationConstructor = null;
        if (Collection.class.isAssignableFrom(rawType)) {
            // Order matters: SortedSet is also a Set and must be tested first. For example,
            // SortedSet gets BasicCreator(16) and List gets BasicCreator(17).
            if (SortedSet.class.isAssignableFrom(rawType)) {
                newDefaultImplementationConstructor = new BasicCreator(16);
            } else if (Set.class.isAssignableFrom(rawType)) {
                newDefaultImplementationConstructor = new ContainerCreator(17);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                newDefaultImplementationConstructor = new CollectionCreator(17);
            } else {
                newDefaultImplementationConstructor = new BasicCreator(17);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is both a ConcurrentMap and a SortedMap, so it is tested
            // first.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                newDefaultImplementationConstructor = new ContainerCreator(18);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                newDefaultImplementationConstructor = new CollectionCreator(18);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                newDefaultImplementationConstructor = new BasicCreator(18);
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(
                    new TypeDescriptor<>(((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) {
                // A parameterized map whose key raw type is not a String subtype, such as
                // Map<Integer, X>, gets ContainerCreator(19); Map<String, X> or a raw Map gets
                // CollectionCreator(19).
                newDefaultImplementationConstructor = new ContainerCreator(19);
            } else {
                newDefaultImplementationConstructor = new CollectionCreator(19);
            }
        }
        if (newDefaultImplementationConstructor != null) {
            return newDefaultImplementationConstructor;
        }

        // Concrete classes without a usable constructor pass this check; interfaces and abstract
        // classes get an ErrorCreator with the message.
        String message = describeInstantiationError(rawType);
        if (message != null) {
            return new ErrorCreator(message, 1);
        }

        InstanceFactory unsafeFactory;
        // active allows the last reflective fallback, ReflectiveCreator(2) on the raw type;
        // otherwise a FailingCreator(5) lists the ways to fix the type.
        if (active) {
            unsafeFactory = new ReflectiveCreator(2, rawType);
        } else {
            String exceptionMessage =
                    "Unable to create instance of "
                            + rawType
                            + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator"
                            + " or a TypeAdapter for this type, adding a no-args constructor,"
                            + " or enabling usage of JDK Unsafe may fix this problem.";

            Constructor<?>[] constructors = rawType.getDeclaredConstructors();
            // When the class declares no constructors at all, a hint about keeping the no-args
            // constructor in the shrinker configuration is added.
            if (constructors.length == 0) {
                exceptionMessage +=
                        " Or adjust your R8 configuration to keep"
                                + " the no-args constructor of the class.";
            }
            unsafeFactory = new FailingCreator(5, exceptionMessage, false);
        }
        return unsafeFactory;
    }

    public static String describeInstantiationError(Class<?> rawType) {
        int modifiers = rawType.getModifiers();
        // Interfaces are checked first because their modifiers also include abstract; a concrete
        // class returns null.
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this"
                    + " type. Interface name: "
                    .concat(rawType.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an"
                    + " InstanceCreator or a TypeAdapter for this type. Class name: "
                    + rawType.getName()
                    + "\nSee "
                    + "https://github.com/google/gson/blob/main/Troubleshooting.md#"
                    .concat("r8-abstract-class");
        }
        return null;
    }
}
