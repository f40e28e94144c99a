package lantevik.streambox.activity;

public class DownloadService {
}
