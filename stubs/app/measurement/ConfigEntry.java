// Stand-in (measurement SDK, not rebuilt): stored app config.
package app.measurement;

public class ConfigEntry {
    public String appId, appIdentifier, fallbackAppIdentifier, samplingKey, serverPreview;
    public boolean sgtmUpload;

    public String getAppId() { return appId; }
    public String getAppIdentifier() { return appIdentifier; }
    public String getFallbackAppIdentifier() { return fallbackAppIdentifier; }
    public String getSamplingKey() { return samplingKey; }
    public String getServerPreview() { return serverPreview; }
    public boolean isSgtmUploadEnabled() { return sgtmUpload; }
}
