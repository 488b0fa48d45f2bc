// Stand-in for firebase-database's Query (not served on Maven Central): reads the value at its
// path of a stand-in FirebaseDatabase. The data is a file that does not change while it is read,
// so every listener gets one snapshot.
package com.google.firebase.database;

import c.d.d.n.n.p0;

public class Query {
    /** The database this query reads (the real field is its repo). */
    public final FirebaseDatabase a;
    private final String path;

    Query(FirebaseDatabase database, String path) {
        this.a = database;
        this.path = path;
    }

    /** The path this query reads (the real method returns its spec). */
    public String c() {
        return path;
    }

    /** orderByKey(): the children keep the order of the database file. */
    public Query d() {
        return new Query(a, path);
    }

    /** addListenerForSingleValueEvent(listener) */
    public void b(ValueEventListener listener) {
        a(new p0(a, listener, c()));
    }

    /** Adds a value-event registration: its listener gets the snapshot at its path. */
    public void a(p0 registration) {
        registration.database.read(registration.path, registration.listener);
    }
}
