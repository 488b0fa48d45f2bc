// Stand-in for firebase-database's DatabaseReference (not served on Maven Central): a location
// in a stand-in FirebaseDatabase, named by its slash-separated path.
package com.google.firebase.database;

/**
 * Read-only here: setValue, push and removeValue are absent.
 */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }
}
