// Stand-in for com.google.firebase.database.DatabaseError (Realtime Database SDK); the in-memory database never
// cancels a listener, so none is made by the stand-ins.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
