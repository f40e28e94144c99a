package androidx.activity;

public class e_2 {
}
