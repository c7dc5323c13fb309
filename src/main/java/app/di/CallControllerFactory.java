package app.di;

import com.rendanor.zeromessenger.interactor.CallInteractor;
import com.rendanor.zeromessenger.interactor.ChatInteractor;
import com.rendanor.zeromessenger.connection.ConnectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallControllerFactory implements Factory<ConnectionPresenter> {
  private final ActivityModule module;

  private final Provider<CallInteractor> callInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public CallControllerFactory(ActivityModule module,
      Provider<CallInteractor> callInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.callInteractorProvider = callInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  public static Factory<ConnectionPresenter> create(ActivityModule module,
      Provider<CallInteractor> callInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new CallControllerFactory(module, callInteractorProvider, chatInteractorProvider);
  }

  @Override
  public ConnectionPresenter get() {
    ConnectionPresenter result = module.provideSyncPresenter(callInteractorProvider.get(), chatInteractorProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
