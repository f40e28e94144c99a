package app.callbacks;

import lantevik.streambox.activity.LiveTvActivity;

/** Posted Live TV steps, kind: 0 load page 1 of the selected category, 1 first load (categories and page 1), 2 show the loaded category. */
public final class LiveRunnable implements Runnable {

    public final int kind;
    public final LiveTvActivity activity;

    public LiveRunnable(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        LiveTvActivity a = activity;
        switch (kind) {
            case 0:
                // Paging is reset first, so fetchStreams starts again from page 1 with isLastPage
                // cleared.
                a.page = 1;
                a.isLastPage = false;
                a.fetchStreams();
                return;
            case 1:
                // The flag makes the next onEnd hide the grid and run the access check once.
                a.isFirstLoad = true;
                a.fetchStreams();
                return;
            default:
                a.updateEmptyView();
        }
    }
}
