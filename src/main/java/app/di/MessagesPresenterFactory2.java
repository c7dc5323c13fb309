/*
 * Builds a BadgePresenter from a ConversationRepository via
 * ActivityModule.provideConversationView, fetching the repository only when get runs.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.ui.home.messages.badge.BadgePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessagesPresenterFactory2 implements Factory<BadgePresenter> {
    private final ActivityModule module;

    private final Provider<ConversationRepository> userStore;

    public MessagesPresenterFactory2(ActivityModule module, Provider<ConversationRepository> userStore) {
        this.module = module;
        this.userStore = userStore;
    }

    @Override
    public BadgePresenter get() {
        // Nothing is cached: every get reaches the provider and the module again. A null presenter
        // from the module becomes NullPointerException with the message.
        return Preconditions.checkNotNull(module.provideConversationView(userStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BadgePresenter> create(ActivityModule module, Provider<ConversationRepository> userStore) {
        return new MessagesPresenterFactory2(module, userStore);
    }
}
