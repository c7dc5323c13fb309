/*
 * Keeps one AppInjector in a static field. setInjector must run before any getInjector call.
 */
package app.di;

public class InjectorHolder {

    static private AppInjector injector;

    /**
     * Passing null returns the holder to the state in which getInjector throws.
     */
    public static void setInjector(AppInjector injector) {
        InjectorHolder.injector = injector;
    }

    public static AppInjector getInjector() {
        if (injector != null) {
            return injector;
        } else {
            throw new RuntimeException("Injector is not intialized!");
        }
    }

}
