package com.google.android.gms.internal.ads;

public class F5_2 {
}
