package app.ads;

public class ValueHolder {
}
