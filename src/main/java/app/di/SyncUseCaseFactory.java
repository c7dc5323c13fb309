package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.calling.CallInitiator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncUseCaseFactory implements Factory<CallInitiator> {
  private final AppModule module;

  private final Provider<ConversationRepository> groupRepositoryProvider;

  private final Provider<MessageSender> sessionInteractorProvider;

  public SyncUseCaseFactory(AppModule module,
      Provider<ConversationRepository> groupRepositoryProvider,
      Provider<MessageSender> sessionInteractorProvider) {
    this.module = module;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static Factory<CallInitiator> create(AppModule module,
      Provider<ConversationRepository> groupRepositoryProvider,
      Provider<MessageSender> sessionInteractorProvider) {
    return new SyncUseCaseFactory(module, groupRepositoryProvider, sessionInteractorProvider);
  }

  @Override
  public CallInitiator get() {
    CallInitiator result = module.provideCallInitiator(groupRepositoryProvider.get(), sessionInteractorProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
