// Stand-in for the image loading library's entry point (outside code, not rebuilt): load(url) starts a request.
package app.image;

public class ImageLoader {
    static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
