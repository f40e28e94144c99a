package app.measurement;

public class UploadTarget {
}
