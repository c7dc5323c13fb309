// Stand-in: the obfuscated name under which the app calls Timber (timber.log.Timber, served);
// each member hands on to the real logger at the level its messages imply.
package p.a;

public class a_2 {

    public static void a(String message, Object... args) {
        timber.log.Timber.d(message, args);
    }

    public static void a(Throwable t, String message, Object... args) {
        timber.log.Timber.e(t, message, args);
    }

    public static void b(String message, Object... args) {
        timber.log.Timber.w(message, args);
    }

    public static void b(Throwable t, String message, Object... args) {
        timber.log.Timber.w(t, message, args);
    }

    public static void c(String message, Object... args) {
        timber.log.Timber.i(message, args);
    }

    public static void e(String message, Object... args) {
        timber.log.Timber.v(message, args);
    }
}
