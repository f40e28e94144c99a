package com.google.android.gms.internal.ads;

public class r7_2 {
}
