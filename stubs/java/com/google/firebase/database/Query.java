// Stand-in for firebase-database's Query (not served on Maven Central): reads the value at its
// path of a stand-in FirebaseDatabase. The data is a file that does not change while it is read,
// so every listener gets one snapshot.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The children keep the order of the database file. */
    public Query orderByKey() {
        return new Query(database, path);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.read(path, listener);
    }

    /**
     * Returns void, not the listener as in the library; removeEventListener is absent.
     */
    public void addValueEventListener(ValueEventListener listener) {
        database.read(path, listener);
    }
}
