package app.ads;

public class FlagStore {
}
