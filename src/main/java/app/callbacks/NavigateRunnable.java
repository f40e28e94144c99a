package app.callbacks;

import android.content.Intent;

import lantevik.streambox.activity.HomeActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.player.PlayerLocalActivity;
import lantevik.streambox.activity.ui.PlaylistActivity;
import lantevik.streambox.activity.ui.SingleStreamActivity;

/**
 * Posted by LauncherActivity.navigateNext after the splash delay. Codes: 0 single stream entry,
 * 1 local videos, 2 playlist, 3 mode selection, 4 the screen after login. Each closes the launcher.
 */
public final class NavigateRunnable implements Runnable {

    public final LauncherActivity launcher;
    public final int code;

    public NavigateRunnable(LauncherActivity launcher, int code) {
        this.launcher = launcher;
        this.code = code;
    }

    @Override
    public void run() {
        // Codes 3 and the "none" session hand over to startSelectPlayer and return before the
        // intent below.
        Class<?> next;
        switch (code) {
            case 0: next = SingleStreamActivity.class; break;
            case 1: next = PlayerLocalActivity.class; break;
            case 2: next = PlaylistActivity.class; break;
            case 3: LauncherActivity.startSelectPlayer(launcher); return;
            default:
                // A saved playlist session resumes in the playlist screen, a panel session at home;
                // "none" (written by the playlist log out) means no session is left: mode selection.
                String loginType = launcher.prefManager.sharedPreferences.getString("login_type", "");
                // A missing login_type falls through both checks and opens HomeActivity.
                if ("none".equals(loginType)) {
                    LauncherActivity.startSelectPlayer(launcher);
                    return;
                }
                next = "playlist".equals(loginType) ? PlaylistActivity.class : HomeActivity.class;
        }
        Intent intent = new Intent(launcher, next);
        // If the target is already in the task, CLEAR_TOP removes the screens above it first.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launcher.startActivity(intent);
        // Finishing the launcher keeps back from returning to the splash.
        launcher.finish();
    }
}
