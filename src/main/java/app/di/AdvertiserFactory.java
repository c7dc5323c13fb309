/*
 * Supplies Advertiser instances to the dependency graph. It pulls one value from each of six
 * injected providers and hands them to AppModule.provideAdvertiser, whose shown body constructs a
 * new Advertiser on each call. The factory holds no instance of its own, so every get() asks all
 * six providers again and calls the module again. A null result is rejected before it can reach
 * the caller.
 */
package app.di;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.data.ChatStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.invites.Advertiser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdvertiserFactory implements Factory<Advertiser> {
  private final AppModule module;

  /**
   * Supplies the ChatStore that goes in as the first argument of provideAdvertiser.
   */
  private final Provider<ChatStore> userRepositoryProvider;

  /**
   * Supplies the ConnectionManager, provideAdvertiser's second argument, whose parameter there is
   * named context.
   */
  private final Provider<ConnectionManager> contextProvider;

  private final Provider<InvitationRepository> nicknameRepositoryProvider;

  private final Provider<ContactStatusInteractor> sessionManagerProvider;

  private final Provider<PushTokenSender> pushTokenSenderProvider;

  /**
   * Supplies the ContactStore, the last argument, which provideAdvertiser names databaseHelper.
   */
  private final Provider<ContactStore> databaseHelperProvider;

  public AdvertiserFactory(
      AppModule module,
      Provider<ChatStore> userRepositoryProvider,
      Provider<ConnectionManager> contextProvider,
      Provider<InvitationRepository> nicknameRepositoryProvider,
      Provider<ContactStatusInteractor> sessionManagerProvider,
      Provider<PushTokenSender> pushTokenSenderProvider,
      Provider<ContactStore> databaseHelperProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
    this.nicknameRepositoryProvider = nicknameRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.pushTokenSenderProvider = pushTokenSenderProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Advertiser get() {
    // The six values go in the order provideAdvertiser declares them: ChatStore,
    // ConnectionManager, InvitationRepository, ContactStatusInteractor, PushTokenSender,
    // ContactStore. Reordering these calls changes which dependency lands in which parameter.
    Advertiser provided =
        module.provideAdvertiser(
            userRepositoryProvider.get(),
            contextProvider.get(),
            nicknameRepositoryProvider.get(),
            sessionManagerProvider.get(),
            pushTokenSenderProvider.get(),
            databaseHelperProvider.get());
    // Throws NullPointerException with this message if the module returned null, so callers of
    // get() never receive null from this factory.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor. It only stores the providers and calls none
   * of them, so no dependency is built until get().
   */
  public static Factory<Advertiser> create(
      AppModule module,
      Provider<ChatStore> userRepositoryProvider,
      Provider<ConnectionManager> contextProvider,
      Provider<InvitationRepository> nicknameRepositoryProvider,
      Provider<ContactStatusInteractor> sessionManagerProvider,
      Provider<PushTokenSender> pushTokenSenderProvider,
      Provider<ContactStore> databaseHelperProvider) {
    return new AdvertiserFactory(
		module,
		userRepositoryProvider,
		contextProvider,
		nicknameRepositoryProvider,
		sessionManagerProvider,
		pushTokenSenderProvider,
		databaseHelperProvider);
  }
}
