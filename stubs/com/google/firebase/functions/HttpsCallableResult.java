// Stand-in for Firebase Cloud Functions' HttpsCallableResult: holds the decoded answer of a call.
package com.google.firebase.functions;

public class HttpsCallableResult {

    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
