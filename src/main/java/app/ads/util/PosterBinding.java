package app.ads.util;

public class PosterBinding {
}
