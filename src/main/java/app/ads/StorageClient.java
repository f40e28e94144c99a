package app.ads;

public class StorageClient {
}
