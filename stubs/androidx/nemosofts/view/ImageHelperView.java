package androidx.nemosofts.view;

public class ImageHelperView {
}
