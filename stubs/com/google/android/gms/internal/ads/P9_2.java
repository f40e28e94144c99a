package com.google.android.gms.internal.ads;

public class P9_2 {
}
