/*
 * Decides where an app's measurement data is uploaded and builds the URLs involved.
 * resolveUploadTarget walks a chain of checks: a feature flag, UrlUtils.isSgtmSupported, the
 * stored config entry, the remote config, a preview or sampling gate, and the manifest upload
 * setting. When one of them fails, it returns the default URL from buildUploadUrl with type 1.
 * Only when all pass and a remote upload URL is set does it return that URL with type 3.
 * buildConfigUrl separately builds the URL for fetching an app's config.
 */
package app.measurement;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.O0_2;
import com.google.android.gms.internal.measurement.x4_2;

import java.util.HashMap;

public final class SgtmConfigResolver extends MeasurementBase {
    public SgtmConfigResolver(MeasurementContext measurementContext) {
        super(measurementContext);
    }

    /**
     * Scheme and authority come from flags, and the path uses the app identifier, or the fallback
     * when that is empty. String.valueOf turns a null fallback into the text "null". For example,
     * an empty identifier with fallback "abc" gives path config/app/abc, followed by the three
     * fixed query parameters.
     */
    public static String buildConfigUrl(ConfigEntry configEntry) {
        Uri.Builder buildUpon = new Uri.Builder().scheme((String) Flags.CONFIG_SCHEME.get(null)).encodedAuthority((String) Flags.CONFIG_AUTHORITY.get(null));
        String appIdentifier = configEntry.getAppIdentifier();
        if (TextUtils.isEmpty(appIdentifier)) {
            appIdentifier = configEntry.getFallbackAppIdentifier();
        }
        buildUpon.path("config/app/".concat(String.valueOf(appIdentifier))).appendQueryParameter("platform", "android").appendQueryParameter("gmp_version", "102001").appendQueryParameter("runtime_version", "0");
        return buildUpon.build().toString();
    }

    public final UploadTarget resolveUploadTarget(String appId) {
        x4_2.a();
        if (!((ServiceBase) this.context).configReader.getBoolean(null, Flags.SGTM_ENABLED)) {
            return new UploadTarget(buildUploadUrl(appId), 1);
        }
        getSgtmHelper();
        if (!UrlUtils.isSgtmSupported(appId)) {
            return new UploadTarget(buildUploadUrl(appId), 1);
        }
        logger().info.log("sgtm feature flag enabled.");
        // The entry is read here and again below. The sampling key and manifest settings come from
        // this first read, while the preview check uses the second.
        ConfigEntry entry = getStore().getConfigEntry(appId);
        if (entry == null) {
            return new UploadTarget(buildUploadUrl(appId), 1);
        }
        String samplingKey = entry.getSamplingKey();
        O0_2 remoteConfig = getConfigRegistry().getRemoteConfig(appId);
        if (remoteConfig == null) {
            return new UploadTarget(buildUploadUrl(appId), 1);
        }
        ConfigEntry latestEntry = getStore().getConfigEntry(appId);
        if (latestEntry == null) {
            return new UploadTarget(buildUploadUrl(appId), 1);
        }
        // Apps outside the rollout percentage, without a preview override, use the default upload URL
        if (!remoteConfig.J() || remoteConfig.z().q() != 100) {
            // The whole gate is skipped when J() is true and q() is exactly 100; otherwise an
            // enabled preview for this app bypasses sampling.
            if (!getSgtmHelper().isPreviewEnabled(appId, latestEntry.getServerPreview())) {
                // An empty sampling key sends the app to the default URL.
                if (TextUtils.isEmpty(samplingKey)) {
                    return new UploadTarget(buildUploadUrl(appId), 1);
                }
                // hashCode can be negative, so the remainder's absolute value (0..99) is compared.
                // For example, a hash of 1234 or -1234 gives 34, which is in when the rollout is 50.
                if ((Math.abs(samplingKey.hashCode() % 100) >= remoteConfig.z().q())) {
                    return new UploadTarget(buildUploadUrl(appId), 1);
                }
            }
        }
        // This stays null if the manifest setting is off, the remote config is missing or its J()
        // is false, or the upload URL is empty; the default target is then returned.
        UploadTarget uploadTarget = null;
        if (entry.isSgtmUploadEnabled()) {
            Logger logger = logger();
            logger.info.log("sgtm upload enabled in manifest.");
            // This is looked up by the entry's own app id rather than the appId argument.
            O0_2 uploadConfig = getConfigRegistry().getRemoteConfig(entry.getAppId());
            if (uploadConfig != null && uploadConfig.J()) {
                String uploadUrl = uploadConfig.z().t();
                if (!TextUtils.isEmpty(uploadUrl)) {
                    String serverInfo = uploadConfig.z().s();
                    Logger logger2 = logger();
                    // Logged as Y when server info is missing and N otherwise.
                    String missingServerInfo = TextUtils.isEmpty(serverInfo) ? "Y" : "N";
                    logger2.info.logArgs(uploadUrl, missingServerInfo, "sgtm configured with upload_url, server_info");
                    if (TextUtils.isEmpty(serverInfo)) {
                        // Without server info, the target carries no headers.
                        uploadTarget = new UploadTarget(uploadUrl, 3);
                    } else {
                        HashMap headers = new HashMap();
                        headers.put("x-sgtm-server-info", serverInfo);
                        // The preview header is only ever added alongside the server-info header,
                        // and it uses the value from the first entry read.
                        if (!TextUtils.isEmpty(entry.getServerPreview())) {
                            headers.put("x-gtm-server-preview", entry.getServerPreview());
                        }
                        uploadTarget = new UploadTarget();
                        uploadTarget.url = uploadUrl;
                        uploadTarget.headers = headers;
                        uploadTarget.uploadType = 3;
                    }
                }
            }
        }
        return uploadTarget != null ? uploadTarget : new UploadTarget(buildUploadUrl(appId), 1);
    }

    /**
     * Puts the registry's subdomain in front of the authority of the UPLOAD_URL flag, keeping its
     * scheme, path and query. For example, subdomain s and authority a.b give authority s.a.b. A
     * null or empty subdomain returns the flag value unchanged.
     */
    public final String buildUploadUrl(String appId) {
        String subdomain = getConfigRegistry().getUploadSubdomain(appId);
        if (!TextUtils.isEmpty(subdomain)) {
            Uri parse = Uri.parse((String) Flags.UPLOAD_URL.get(null));
            Uri.Builder buildUpon = parse.buildUpon();
            buildUpon.authority(subdomain + "." + parse.getAuthority());
            return buildUpon.build().toString();
        }
        return (String) Flags.UPLOAD_URL.get(null);
    }
}
