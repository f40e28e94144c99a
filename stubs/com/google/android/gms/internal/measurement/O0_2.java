package com.google.android.gms.internal.measurement;

public class O0_2 {
}
