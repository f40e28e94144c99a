package app.ads;

public class ImpressionStore {
}
