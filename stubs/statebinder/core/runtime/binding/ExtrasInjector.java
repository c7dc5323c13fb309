// Stand-in: another name of the in-house woven-object contract (weaver.core.api.state.WeavedObject).
package statebinder.core.runtime.binding;

public interface ExtrasInjector extends weaver.core.api.state.WeavedObject {
}
