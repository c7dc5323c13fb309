// Stand-in: the obfuscated name under which the app's factories call Dagger's
// dagger.internal.Preconditions (served); it hands on to the real check.
package f.c;

public final class c_2 {

    private c_2() {
    }

    public static <T> T a(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
