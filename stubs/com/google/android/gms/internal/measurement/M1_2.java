package com.google.android.gms.internal.measurement;

public class M1_2 {
}
