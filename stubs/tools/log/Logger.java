// Stand-in: tools.log.Logger, a name under which the app calls Timber (timber.log.Timber, served);
// hands on to it.
package tools.log;

import timber.log.Timber;

public final class Logger {

    private Logger() {
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }
}
