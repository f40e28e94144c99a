package com.google.android.gms.internal.ads;

public class n7_2 {
}
