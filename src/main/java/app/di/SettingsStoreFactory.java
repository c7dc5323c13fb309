/*
 * Supplies a GroupStore straight from DataModule.provideNotificationStore, which takes no
 * arguments, so only the module is held and there is nothing to resolve. GroupStore is one of the
 * five inputs that GroupMembersInteractorFactory passes to AppModule.
 */
package app.di;

import com.rendanor.zeromessenger.data.GroupStore;

public final class SettingsStoreFactory implements dagger.internal.Factory<GroupStore> {

    private final DataModule module;

    public SettingsStoreFactory(DataModule module) {
        this.module = module;
    }

    public static dagger.internal.Factory<GroupStore> create(DataModule module) {
        return new SettingsStoreFactory(module);
    }

    @Override
    public GroupStore get() {
        GroupStore notificationStore =
                this.module.provideNotificationStore();
        f.c.c_2.a(
                notificationStore,
                "Cannot return null from a non-@Nullable @Provides method");
        return notificationStore;
    }
}
