package com.rendanor.zeromessenger.scheduling;

import f.c.b_2;
import f.c.c_2;

import retrofit2.l_2;

public final class RetrofitProvider implements b_2<l_2> {
    private final NetworkModule module;

    public RetrofitProvider(NetworkModule module) {

        this.module = module;
    }

    @Override
    public l_2 get() {
        l_2 retrofit = module.createRetrofit();
        c_2.a(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    public static b_2<l_2> create(NetworkModule module) {
        return new RetrofitProvider(module);
    }
}
