package net;

import android.app.Activity;
import android.app.Dialog;

import http.HttpRequest;
import http.RequestParams;
import ui.LoadingDialog;

/**
 * Two roles: HTTP request builder (url, method, build), and a report form's state for the report
 * task (host activity, its loading dialog, the form dialog that close() dismisses).
 */
public final class RequestBuilder {
    /**
     * Stays GET with no body until method() is called.
     */
    String url, method = "GET";
    RequestParams body;
    public Activity host;
    public LoadingDialog loading;
    public Dialog dialog;

    public RequestBuilder() {
    }

    /**
     * The loading dialog is created for the host here but is not shown.
     */
    public RequestBuilder(Activity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
        this.loading = new LoadingDialog(host);
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder method(String method, RequestParams body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(url, method, body);
    }

    /**
     * Can be called more than once: only showing dialogs are dismissed, and unset ones are
     * skipped.
     */
    public void close() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
