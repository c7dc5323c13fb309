/*
 * A Dagger factory that asks NetworkModule for a new Retrofit instance on each get().
 */
package com.rendanor.zeromessenger.scheduling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
    private final NetworkModule module;

    public RetrofitProvider(NetworkModule module) {

        this.module = module;
    }

    @Override
    public Retrofit get() {
        Retrofit retrofit = module.createRetrofit();
        // If the module returns null, this throws a NullPointerException with the given message.
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    public static Factory<Retrofit> create(NetworkModule module) {
        return new RetrofitProvider(module);
    }
}
