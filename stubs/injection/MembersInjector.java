// Stand-in: injection.MembersInjector, a name under which the app writes Dagger's
// dagger.MembersInjector (served); the same contract.
package injection;

public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
