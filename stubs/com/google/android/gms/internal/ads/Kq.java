// Stand-in for the OkHttp-like multipart body builder, minified (outside code, not rebuilt): E(type), b(name, value), e() builds.
package com.google.android.gms.internal.ads;

import http.RequestParams;

public class Kq {
    final RequestParams body = new RequestParams(RequestParams.FORM);
    String type = RequestParams.FORM;

    public Kq(int kind) {
    }

    public void E(String type) {
        this.type = type;
    }

    public void b(String name, String value) {
        body.fields.add(new String[]{name, value});
    }

    public RequestParams e() {
        RequestParams built = new RequestParams(type);
        built.fields.addAll(body.fields);
        return built;
    }
}
