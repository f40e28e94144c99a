package app.task;

import android.os.Bundle;

/**
 * Base screen: each subclass names its layout, which onCreate sets before the subclass looks up
 * its views.
 */
public abstract class BaseActivity extends C1.b_2 {

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate first; before this line findViewById finds nothing.
        setContentView(getLayoutId());
    }
}
