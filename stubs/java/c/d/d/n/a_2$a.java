// Stand-in for firebase-database's DataSnapshot.getChildren() Iterable (not served on Maven
// Central), under the shrunk name the code uses: the children of one snapshot.
package c.d.d.n;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;
import java.util.List;

public class a_2$a implements Iterable<DataSnapshot> {
    final List<DataSnapshot> children;

    public a_2$a(List<DataSnapshot> children) {
        this.children = children;
    }

    @Override
    public Iterator<DataSnapshot> iterator() {
        return new a_2$a$a(this);
    }
}
