// Stand-in (measurement SDK, not rebuilt): remote app config with its sGTM part.
package com.google.android.gms.internal.measurement;

public class O0_2 {
    public O0_2 sgtm;
    public int rollout;
    public String uploadUrl, serverInfo;

    public boolean J() { return sgtm != null; }
    public O0_2 z() { return sgtm; }
    public int q() { return rollout; }
    public String t() { return uploadUrl; }
    public String s() { return serverInfo; }
}
