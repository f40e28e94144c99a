/*
 * One callback class whose kind picks the screen it drives: 20 the launcher, 26 a series page, 27
 * device accounts. onStart shows a progress bar for kinds 20 and 26 and marks a series load as
 * running. onEnd, keyed on the same kind, starts the launcher's next task, fills the device list,
 * or appends a series page and decides what the grid shows. The target is cast per kind, so
 * pairing a kind with the wrong activity throws ClassCastException.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.ActivityRef;
import app.list.StreamPosterAdapter;
import app.list.CategoryListAdapter;
import callbacks.LoadCallback;
import lantevik.streambox.R;
import lantevik.streambox.activity.SeriesActivity;
import app.list.DeviceAdapter;
import app.task.AsyncWorkTask;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.SignInDeviceActivity;

/**
 * Task callbacks, kind picks the role: 20 launch config loaded (goes on to the
 * licence check), 26 series page loaded, 27 device accounts loaded.
 */
public final class ClickCallback {

    public final int kind;
    public final Object target;

    public ClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onStart() {
        // Kind 27 has no start step.
        if (kind == 20) ((LauncherActivity) target).progressBar.setVisibility(View.VISIBLE);
        if (kind == 26) {
            ((SeriesActivity) target).isLoading = true;
            ((SeriesActivity) target).progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onEnd(String result, ArrayList items) {
        switch (kind) {
            case 20: {
                LauncherActivity launcher = (LauncherActivity) target;
                // Starts a further AsyncWorkTask with the launcher as both context and callback,
                // unless the launcher is already finishing.
                if (!launcher.isFinishing()) new AsyncWorkTask(launcher, launcher).execute();
                return;
            }
            case 27: {
                SignInDeviceActivity activity = (SignInDeviceActivity) target;
                if (activity.isFinishing()) return;
                // Devices are added only for result "1" with a non-null list. Any other answer
                // leaves the list unchanged but still refreshes the empty state.
                if ("1".equals(result) && items != null) {
                    activity.deviceItems.addAll(items);
                    // A new adapter is set on every success instead of notifying the old one.
                    activity.deviceList.setAdapter(new DeviceAdapter(activity, activity.deviceItems, new ActivityRef(27, activity)));
                }
                activity.updateEmptyState();
                return;
            }
            case 26: {
                // A series page loaded (SeriesLoadTask; a replaced load's is dropped); isLastPage marks the last page reached.
                SeriesActivity a = (SeriesActivity) target;
                // items must be the same list object the current loadTask holds. A result from an
                // older, replaced task fails this identity check and is dropped without touching
                // isLoading.
                if (a.isFinishing() || items != a.loadTask.items) return;
                a.isLoading = false;
                a.progressBar.setVisibility(View.GONE);
                // A failed result still goes on: the spinner is hidden, and any categories and
                // items that came back are added.
                if (!"1".equals(result)) Toast.makeText(a, R.string.error_server, Toast.LENGTH_SHORT).show();
                // Categories are appended only when the task returned some, and the category
                // adapter is then rebuilt with selectedIndex.
                if (!a.loadTask.categories.isEmpty()) {
                    a.categoryItems.addAll(a.loadTask.categories);
                    a.categoryAdapter = new CategoryListAdapter(a.categoryItems, a.selectedIndex, new LoadCallback(a, 2));
                    a.categoryList.setAdapter(a.categoryAdapter);
                }
                a.isLastPage = !a.loadTask.hasMore;
                a.seriesItems.addAll(items);
                // The first page creates the adapter; later pages call d() on the existing one.
                if (a.seriesAdapter == null) {
                    a.seriesAdapter = new StreamPosterAdapter(a, a.seriesItems, a.focusListener);
                    a.seriesGrid.setAdapter(a.seriesAdapter);
                } else {
                    a.seriesAdapter.d();
                }
                if (a.pageIndex == 1) {
                    // First page of a category: the grid shows after the parental check.
                    a.isFirstLoad = false;
                    a.seriesGrid.setVisibility(View.GONE);
                    // With no categories the empty state is shown; otherwise openSeriesDetails
                    // takes over.
                    if (a.categoryItems.isEmpty()) a.updateEmptyState();
                    else a.openSeriesDetails();
                }
                return;
            }
            default:
        }
    }
}
