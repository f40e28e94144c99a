/*
 * Holds TAG, computed once at class initialization by prefixing "ConstraintTrkngWrkr" through
 * WorkLogger and checking that the result is non-null.
 */
package app.task.dispatch;

import app.lang.Checks;
import app.work.WorkLogger;

public abstract class WorkerTags {
    public static final String TAG;

    static {
        String tagName = "ConstraintTrkngWrkr";
        String tag = WorkLogger.tagWithPrefix(tagName);
        Checks.checkExpressionNotNull(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
