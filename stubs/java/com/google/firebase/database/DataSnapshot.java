// Stand-in for firebase-database's DataSnapshot (not served on Maven Central): a key and a node of
// the tree parsed from a stand-in database file.
package com.google.firebase.database;

import c.d.d.n.a_2$a;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /** child(path): the snapshot at a slash-separated path below this one. */
    public DataSnapshot a(String path) {
        String childKey = key;
        Object child = node;
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            childKey = name;
            child = child instanceof JSONObject ? ((JSONObject) child).opt(name) : null;
        }
        return new DataSnapshot(childKey, child);
    }

    /** getChildren(), in the order of the database file */
    public Iterable<DataSnapshot> b() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                children.add(new DataSnapshot(name, object.opt(name)));
            }
        }
        return new a_2$a(children);
    }

    /** getKey() */
    public String c() {
        return key;
    }

    /** getValue(): the leaf value as the file holds it, or null where there is no data */
    public Object d() {
        return node == JSONObject.NULL ? null : node;
    }
}
