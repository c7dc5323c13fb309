/*
 * Supplies a CallHistory from the calls interactor package. Each get() takes a MessageSender from
 * its provider, passes it to InteractorModule.provideCallHistory and throws a NullPointerException
 * if that returns null. The static method receives the same provider under the parameter name
 * messageSenderProvider and wraps both arguments in a new factory.
 */
package app.di;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.interactor.calls.CallHistory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFeedProviderFactory implements Factory<CallHistory> {
  private final InteractorModule module;
  private final Provider<MessageSender> settingsFeedProvider;

  public SettingsFeedProviderFactory(InteractorModule module,
      Provider<MessageSender> settingsFeedProvider) {
    this.module = module;
    this.settingsFeedProvider = settingsFeedProvider;
  }

  @Override
  public CallHistory get() {
    return Preconditions.checkNotNull(
        module.provideCallHistory(settingsFeedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallHistory> createMessageSenderProvider(
      InteractorModule module, Provider<MessageSender> messageSenderProvider) {
    return new SettingsFeedProviderFactory(module, messageSenderProvider);
  }
}
