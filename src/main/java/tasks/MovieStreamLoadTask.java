/*
 * Runs the shared paged loader over list 1 (movies), fetching categories only while the movie
 * screen has none.
 */
package tasks;

import app.callbacks.ActivityHolder;
import lantevik.streambox.activity.MovieActivity;

/** A page of the movie list (see LiveStreamLoadTask). */
public final class MovieStreamLoadTask extends LiveStreamLoadTask {
    public MovieStreamLoadTask(MovieActivity activity, int page, String categoryId, int streamType, ActivityHolder holder) {
        super(activity, 1, activity.categories.isEmpty(), page, categoryId, streamType, holder);
    }
}
