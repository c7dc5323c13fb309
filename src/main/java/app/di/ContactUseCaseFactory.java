package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.calling.CallEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactUseCaseFactory implements Factory<CallEvents> {
  private final AppModule module;

  private final Provider<MessageSender> sessionInteractorProvider;

  public ContactUseCaseFactory(AppModule module,
      Provider<MessageSender> sessionInteractorProvider) {
    this.module = module;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static Factory<CallEvents> create(AppModule module,
      Provider<MessageSender> sessionInteractorProvider) {
    return new ContactUseCaseFactory(module, sessionInteractorProvider);
  }

  @Override
  public CallEvents get() {
    CallEvents result = module.provideCallEvents(sessionInteractorProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
