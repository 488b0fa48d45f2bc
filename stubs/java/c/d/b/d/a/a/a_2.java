// Stand-in for Play Core's AppUpdateInfo (not served on Maven Central), under the shrunk name the
// code uses: the install status of an app update (11 = downloaded).
package c.d.b.d.a.a;

public class a_2 {
    private final int installStatus;

    public a_2(int installStatus) {
        this.installStatus = installStatus;
    }

    /** installStatus. */
    public int l() {
        return installStatus;
    }
}
