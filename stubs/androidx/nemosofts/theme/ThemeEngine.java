package androidx.nemosofts.theme;

public class ThemeEngine {
}
