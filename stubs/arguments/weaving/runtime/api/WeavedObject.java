// Stand-in: another name of the in-house woven-object contract (weaver.core.api.state.WeavedObject).
package arguments.weaving.runtime.api;

public interface WeavedObject extends weaver.core.api.state.WeavedObject {
}
