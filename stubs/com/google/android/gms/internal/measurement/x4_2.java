package com.google.android.gms.internal.measurement;

public class x4_2 {
}
