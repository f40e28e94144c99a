package storage;

/** What AsyncWorkTask case 6 needs to store a finished download: the service (files dir) and the DatabaseHelper. */
public class DownloadStore {
    public final Object service;
    public final Object database;

    /**
     * AsyncWorkTask case 6 reads these as the service and the DatabaseHelper.
     */
    public DownloadStore(Object service, Object database) {
        this.service = service;
        this.database = database;
    }
}
