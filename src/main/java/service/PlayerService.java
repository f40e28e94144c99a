package service;

import android.content.Context;

import datasource.DataSourceConfig;

/**
 * Two roles: the launcher's data-source factory (host, null, config) and the live player's channel
 * dialog holder (host, LivePlayerCallback, null), whose dialog is built by LiveControlsClickListener.
 */
public final class PlayerService {
    public final Context host;
    public final Object callback;
    /**
     * Set by LiveControlsClickListener. TaggedClickListener kind 27 dismisses it.
     */
    public Object dialog;

    /**
     * The launcher role passes a config, and the live role passes null.
     */
    public PlayerService(Context host, Object callback, DataSourceConfig config) {
        this.host = host;
        this.callback = callback;
    }
}
