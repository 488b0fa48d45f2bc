// Stand-in for firebase-database's DataSnapshot (not served on Maven Central): a key and a node of
// the tree parsed from a stand-in database file.
package com.google.firebase.database;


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

    /** The snapshot at a slash-separated path below this one. */
    public DataSnapshot child(String path) {
        String childKey = key;
        Object child = node;
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            childKey = name;
            // A JSONArray node yields null here; Firebase would reach array items by index key.
            child = child instanceof JSONObject ? ((JSONObject) child).opt(name) : null;
        }
        return new DataSnapshot(childKey, child);
    }

    /** The children, in the order of the database file. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                children.add(new DataSnapshot(name, object.opt(name)));
            }
        }
        return children;
    }

    public String getKey() {
        return key;
    }

    /** The leaf value as the file holds it, or null where there is no data. */
    public Object getValue() {
        // Gives JSONObject or JSONArray where the library gives Map or List.
        return node == JSONObject.NULL ? null : node;
    }
}
