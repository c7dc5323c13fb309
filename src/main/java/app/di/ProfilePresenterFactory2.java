/*
 * Supplies a TypingPresenter made by ActivityModule.provideGroupCache from a GroupStore, which is
 * the same store type that MessageReceiverFactory passes to its module.
 */
package app.di;

import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.presentation.typing.TypingPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePresenterFactory2 implements Factory<TypingPresenter> {
    private final ActivityModule module;

    private final Provider<GroupStore> groupStore;

    public ProfilePresenterFactory2(ActivityModule module, Provider<GroupStore> groupStore) {
        this.module = module;
        this.groupStore = groupStore;
    }

    @Override
    public TypingPresenter get() {
        // The GroupStore is read from its provider on each call, and the module's result is
        // null-checked, throwing NullPointerException with the message on null.
        return Preconditions.checkNotNull(module.provideGroupCache(groupStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TypingPresenter> create(ActivityModule module, Provider<GroupStore> groupStore) {
        return new ProfilePresenterFactory2(module, groupStore);
    }
}
