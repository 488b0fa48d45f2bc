// Stand-in for firebase-database's core ValueEventRegistration (not served on Maven Central), under
// the shrunk name the code uses: a listener for the value at a path of a database. Query.a(..)
// adds it, and the listener then gets that value.
package c.d.d.n.n;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class p0 {
    public final FirebaseDatabase database;
    public final ValueEventListener listener;
    public final String path;

    public p0(FirebaseDatabase database, ValueEventListener listener, String path) {
        this.database = database;
        this.listener = listener;
        this.path = path;
    }
}
