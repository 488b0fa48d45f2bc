// Stand-in for firebase-database's DatabaseError (not served on Maven Central): why a stand-in
// database could not be read.
package com.google.firebase.database;

/**
 * Only toString is given; getMessage and getCode are absent.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
