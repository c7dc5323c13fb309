// Stand-in: the obfuscated name (e.a.a.a = com.akaita.java.rxjava2debug) of RxJava2Debug, whose
// `a()` is enableRxJava2AssemblyTracking(): Rx errors then carry the stack of where their chain
// was built. Hands on to the served library.
package e.a.a.a;

import com.akaita.java.rxjava2debug.RxJava2Debug;

public class b_2 {

    public static void a() {
        RxJava2Debug.enableRxJava2AssemblyTracking();
    }
}
