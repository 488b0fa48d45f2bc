// Stand-in for firebase-database's FirebaseDatabase (not served on Maven Central): a small
// in-process database. Each database's tree is read from <host>.json in the folder named by the
// system property firebase.stub.dir (default stubs/firebase, relative to the working directory),
// and snapshots are delivered to listeners on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {
    private final String host;

    private FirebaseDatabase(String host) {
        this.host = host;
    }

    public static FirebaseDatabase getInstance(String url) {
        // Every call builds a new instance; the library reuses one per URL.
        return new FirebaseDatabase(URI.create(url).getHost());
    }

    /**
     * Forbidden path characters such as '.', '#' or '$' are not rejected as the library rejects
     * them.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Reads the tree and, on the main thread, gives the listener the snapshot at path. */
    void read(final String path, final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = new File(System.getProperty("firebase.stub.dir", "stubs/firebase"), host + ".json");
            Object tree;
            try {
                tree = new JSONTokener(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).nextValue();
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e));
                return;
            }
            listener.onDataChange(new DataSnapshot(null, tree).child(path));
        });
    }
}
