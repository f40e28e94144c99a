package androidx.lifecycle;

public class t_2 {
}
