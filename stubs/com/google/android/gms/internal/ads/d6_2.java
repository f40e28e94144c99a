// Stand-in (ad SDK, not rebuilt): service connection client.
package com.google.android.gms.internal.ads;

import connection.ConnectionClient;

public class d6_2 implements ConnectionClient {
    public void disconnect() {}
}
