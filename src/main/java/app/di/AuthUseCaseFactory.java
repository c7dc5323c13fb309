package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.calling.AuthTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A creational pattern that uses factory methods to deal with the problem of creating objects
 * without explicitly specifying their class. Enables to create objects without specifying the exact
 * class of object that will be created.
 */
public final class AuthUseCaseFactory implements Factory<AuthTokenProvider> {
  private final AppModule module;

  private final Provider<MessageSender> sessionInteractorProvider;

  public AuthUseCaseFactory(AppModule module,
      Provider<MessageSender> sessionInteractorProvider) {
    this.module = module;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static Factory<AuthTokenProvider> create(AppModule module,
      Provider<MessageSender> sessionInteractorProvider) {
    return new AuthUseCaseFactory(module, sessionInteractorProvider);
  }

  @Override
  public AuthTokenProvider get() {
    AuthTokenProvider result = module.provideAuthTokenProvider(sessionInteractorProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
