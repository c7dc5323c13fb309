// Stand-in: another name of the in-house woven-object contract (weaver.core.api.state.WeavedObject).
package weaving.runtime.android.api;

public interface WeavedObject extends weaver.core.api.state.WeavedObject {
}
