// Stand-in for Firebase Cloud Functions' FirebaseFunctionsException: a failed call with its code.
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {

    /**
     * Only four of Firebase's codes.
     */
    public enum Code {
        INVALID_ARGUMENT, NOT_FOUND, INTERNAL, UNAVAILABLE
    }

    private final Code code;
    private final Object details;

    public FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }
}
