/*
 * Handler that reports failures from message processing. processMessage passes any Throwable to
 * CrashReporter when the runtime has a context and a flag allows it, then rethrows. handleMessage
 * catches Exceptions and hands them to the runtime state's reportException without rethrowing.
 */
package app.ads.util;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import app.ads.core.AdRuntime;
import app.ads.crash.CrashReporter;
import app.ads.os.BaseHandler;

import com.google.android.gms.internal.ads.a8_2;

public final class SafeHandler extends BaseHandler {
    @Override
    public final void processMessage(Message msg) {
        try {
            super.processMessage(msg);
        } catch (Throwable t) {
            Context ctx = AdRuntime.instance.state.context;
            if (ctx != null) {
                boolean reportCrashes;
                // A flag read that throws IllegalStateException counts as reporting disabled, and
                // the original throwable is still rethrown below.
                try {
                    reportCrashes = (Boolean) a8_2.b.s();
                } catch (IllegalStateException e) {
                    reportCrashes = false;
                }
                if (reportCrashes) {
                    CrashReporter.report(ctx, t);
                }
            }

            throw t;
        }

    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdRuntime.instance.state.reportException("AdMobHandler.handleMessage", e);
        }
    }

    public SafeHandler(Looper looper, int kind) {
        super(looper, kind);
    }
}
