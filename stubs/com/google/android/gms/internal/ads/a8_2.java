package com.google.android.gms.internal.ads;

public class a8_2 {
}
