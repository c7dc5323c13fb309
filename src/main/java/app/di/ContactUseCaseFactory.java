package app.di;

import com.rendanor.zeromessenger.interactor.SessionInteractor;
import com.rendanor.zeromessenger.interactor.calling.CallEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactUseCaseFactory implements Factory<CallEvents> {
  private final AppModule module;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public ContactUseCaseFactory(AppModule module,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.module = module;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static Factory<CallEvents> create(AppModule module,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new ContactUseCaseFactory(module, sessionInteractorProvider);
  }

  @Override
  public CallEvents get() {
    CallEvents result = module.provideCallEvents(sessionInteractorProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
