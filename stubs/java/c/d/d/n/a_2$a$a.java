// Stand-in for firebase-database's DataSnapshot.getChildren() Iterator (not served on Maven
// Central), under the shrunk name the code uses: walks the children of an a_2$a.
package c.d.d.n;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

public class a_2$a$a implements Iterator<DataSnapshot> {
    private final Iterator<DataSnapshot> children;

    public a_2$a$a(a_2$a iterable) {
        this.children = iterable.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public DataSnapshot next() {
        return children.next();
    }
}
