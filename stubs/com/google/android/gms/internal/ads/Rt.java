// Stand-in (ad SDK, not rebuilt): iterator over fixed-length parts of a text.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public class Rt implements Iterator<String> {
    final String s;
    final int n;
    int i;

    Rt(String s, int n) {
        this.s = s;
        this.n = n;
    }

    public boolean hasNext() { return i < s.length(); }

    public String next() {
        String p = s.substring(i, Math.min(s.length(), i + n));
        i += n;
        return p;
    }
}
