// Stand-in: another name of the in-house woven-object contract (weaver.core.api.state.WeavedObject).
package extras.lib.core.injector;

public interface ExtrasInjector extends weaver.core.api.state.WeavedObject {
}
