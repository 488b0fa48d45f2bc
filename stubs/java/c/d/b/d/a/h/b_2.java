// Stand-in for Play Core's tasks OnSuccessListener (not served on Maven Central), under the shrunk
// name the code uses: told the result of a successful task.
package c.d.b.d.a.h;

public interface b_2 {
    /** onSuccess. */
    void a(Object result);
}
