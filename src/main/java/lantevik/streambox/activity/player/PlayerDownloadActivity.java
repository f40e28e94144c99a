package lantevik.streambox.activity.player;

import android.net.Uri;

import java.io.File;

/**
 * Plays a downloaded movie with the local player's screen and controls. Extras: file_path (folder)
 * and file_name, as DownloadService got them, and an optional title.
 */
public class PlayerDownloadActivity extends PlayerLocalActivity {

    @Override
    int routerType() {
        // Router type 0, where the local player uses 3, so PlayerEventRouter handles this screen's
        // events as a download.
        return 0;
    }

    @Override
    void openSource() {
        File file = new File(getIntent().getStringExtra("file_path"), getIntent().getStringExtra("file_name"));
        String title = getIntent().getStringExtra("title");
        // With no title extra, the file name is shown.
        playFile(Uri.fromFile(file), title != null ? title : file.getName());
    }
}
