package com.google.android.gms.internal.ads;

public class X3_2 {
}
