package app.ads;

public class DataCollection {
}
