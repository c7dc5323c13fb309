package com.rendanor.zeromessenger.scheduling;

import android.content.Context;

import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;
import com.jakewharton.retrofit2.adapter.rxjava2.f_2;

import java.util.concurrent.TimeUnit;

import m.x;

import retrofit2.l_2;
import retrofit2.o.a.a_2;

public class NetworkModule {

    public l_2 createRetrofit() {

        l_2.b_2 builder = new l_2.b_2();
        builder.a("https://storage.chat-backend.example");
        builder.a(a_2.a());
        builder.a(f_2.a());

        return builder.a();
    }

    public ConnectionManager createConnectionManager(final Registrar registrar, final Authenticator authenticator) {

        return new ConnectionManager("https://socket.chat-backend.example", url -> {
            x.b_2 builder = new x.b_2();
            builder.a(30L, TimeUnit.SECONDS);
            return WebSocketConnection.connect(builder.a(), url);

        }, registrar, authenticator);
    }

    public ConnectivityMonitor createConnectivityMonitor(final Context context) {
        return new ConnectivityMonitor(context);
    }
}
