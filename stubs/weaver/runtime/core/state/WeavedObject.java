// Stand-in: another name of the in-house woven-object contract (weaver.core.api.state.WeavedObject).
package weaver.runtime.core.state;

public interface WeavedObject extends weaver.core.api.state.WeavedObject {
}
