package com.google.android.gms.internal.ads;

public class d6_2 {
}
