/*
 * Downloads queued movie files one at a time on a single worker thread. Each start command adds
 * its intent to a shared queue and starts the worker if none is running. The worker copies the
 * URL's bytes into the target file, then posts to the main thread an AsyncWorkTask that records
 * the download. When the queue is empty the service stops itself.
 */
package lantevik.streambox.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import app.task.AsyncWorkTask;
import database.DatabaseHelper;
import model.Movie;
import storage.DownloadStore;

/**
 * Movie downloads queued by ApiClient.startDownload (START when the queue is empty, ADD while one
 * runs; the extras say what and where). Each file is written, then AsyncWorkTask case 6 fetches
 * the poster and inserts the download_movie row, whose video_url is the local file.
 */
public class DownloadService extends Service {

    /**
     * Set on each start command so other code can reach the running service.
     */
    public static DownloadService instance;
    /**
     * Shared between the main thread and the worker, so every access is synchronized on the list.
     */
    public static final ArrayList<Intent> downloadQueue = new ArrayList<>();

    Thread worker;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        if (intent != null) {
            synchronized (downloadQueue) {
                downloadQueue.add(intent);
            }
        }
        // At most one live worker exists, so downloads run in queue order and never in parallel.
        if (worker == null || !worker.isAlive()) {
            worker = new Thread(this::work);
            worker.start();
        }
        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    void work() {
        while (true) {
            Intent job;
            synchronized (downloadQueue) {
                if (downloadQueue.isEmpty()) break;
                // The running job stays at index 0 until it finishes, so the queue is non-empty
                // while a download runs.
                job = downloadQueue.get(0);
            }
            download(job);
            synchronized (downloadQueue) {
                downloadQueue.remove(0);
            }
        }
        // Stops only after the queue is found empty under the lock.
        stopSelf();
    }

    void download(Intent job) {
        File file = new File(job.getStringExtra("file_path"), job.getStringExtra("file_name"));
        Movie movie = (Movie) job.getSerializableExtra("item");
        try (InputStream in = new URL(job.getStringExtra("downloadUrl")).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[16384];
            // read returns -1 at end of stream, which ends the loop; each chunk is up to 16 KB.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed download removes the partial file and records no row.
            file.delete();
            return;
        }
        movie.videoUrl = file.getAbsolutePath();
        movie.container = job.getStringExtra("file_container");
        // The database task is started from the main looper, since AsyncTask execute must be
        // called on the main thread.
        new Handler(Looper.getMainLooper()).post(() ->
                new AsyncWorkTask(new DownloadStore(this, new DatabaseHelper(this)), movie, file.getName()).execute());
    }
}
