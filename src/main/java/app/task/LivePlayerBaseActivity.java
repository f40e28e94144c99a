package app.task;

/** Base of the live player: the screen that loads a channel's EPG (AsyncWorkTask case 3). */
public abstract class LivePlayerBaseActivity extends BaseActivity {
}
