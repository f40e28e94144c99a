package app;

/**
 * Holds an object for a role picked by kind: activity is the held object (kind 2 = extractor
 * factory in the launcher, 16 = DNS row click in sign-in; other roles add their members/cases).
 */
public final class ActivityRef {
    public final Object activity;

    /**
     * kind is not stored. The role follows from which method the caller invokes.
     */
    public ActivityRef(int kind, Object activity) {
        this.activity = activity;
    }

    /** 16: a DNS row was picked in SignInActivity; its address fills the server field. */
    public void onDnsSelected(int position) {
        // Works only when activity is a SignInActivity with dnsAdapter already set. Otherwise the
        // cast or the lookup throws.
        lantevik.streambox.activity.SignInActivity signIn = (lantevik.streambox.activity.SignInActivity) activity;
        signIn.serverInput.setText(((model.DnsItem) signIn.dnsAdapter.items.get(position)).url);
    }
}
