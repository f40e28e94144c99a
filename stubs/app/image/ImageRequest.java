// Stand-in for the image loading library's request (outside code, not rebuilt): shows the placeholder, then downloads, decodes and shows the image.
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageRequest {
    static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });

    /** Target size (0 = as decoded). */
    public static final class Data {
        int width, height;

        public Data resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }

    public final Data data = new Data();
    final String url;
    int placeholder;
    boolean centerCrop;

    ImageRequest(String url) {
        this.url = url;
    }

    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageRequest setPlaceholder(int resId) {
        placeholder = resId;
        return this;
    }

    /** onLoaded (may be null) runs on the main thread after the image is shown. */
    public void into(ImageView view, Runnable onLoaded) {
        if (placeholder != 0) view.setImageResource(placeholder);
        POOL.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) return;
                Bitmap shown = data.width > 0 ? Bitmap.createScaledBitmap(bitmap, data.width, data.height, true) : bitmap;
                view.post(() -> {
                    if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setImageBitmap(shown);
                    if (onLoaded != null) onLoaded.run();
                });
            } catch (Exception ignored) {
                // bad or unreachable url: the placeholder stays
            }
        });
    }
}
