/*
 * Static-only alias that gives DaggerAppComponent the Retrofit factory by returning
 * RetrofitProvider.create for the module.
 */
package com.rendanor.zeromessenger.network;

import com.rendanor.zeromessenger.scheduling.*;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

// RetrofitProvider under the name DaggerAppComponent calls
public final class NetworkModule_ProvideRestClientFactory {
  /**
   * Private, so the class is never instantiated.
   */
  private NetworkModule_ProvideRestClientFactory() {
  }

  public static Factory<Retrofit> create(NetworkModule module) {
    return RetrofitProvider.create(module);
  }
}
