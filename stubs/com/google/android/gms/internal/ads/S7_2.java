package com.google.android.gms.internal.ads;

public class S7_2 {
}
