/*
 * Builds the network objects that the Dagger factories hand out: a Retrofit client for storage
 * calls, a ConnectionManager for the socket host, and a ConnectivityMonitor. Both hosts are read
 * from system properties, each with a built-in default.
 */
package com.rendanor.zeromessenger.scheduling;

import android.content.Context;

import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public Retrofit createRetrofit() {

        Retrofit.Builder builder = new Retrofit.Builder();
        // A value set for this system property replaces the default base URL.
        builder.baseUrl(System.getProperty("zero.storage.url", "https://storage.chat-backend.example"));
        builder.addConverterFactory(GsonConverterFactory.create());
        // Together these two factories let service interfaces such as UploadService return Rx
        // types with bodies parsed by Gson.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build();
    }

    public ConnectionManager createConnectionManager(final Registrar registrar, final Authenticator authenticator) {

        // The lambda runs on each connect() attempt, so every attempt gets a new OkHttpClient with
        // a 30 second read timeout.
        return new ConnectionManager(System.getProperty("zero.socket.url", "https://socket.chat-backend.example"), url -> {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(30L, TimeUnit.SECONDS);
            return WebSocketConnection.connect(builder.build(), url);

        }, registrar, authenticator);
    }

    public ConnectivityMonitor createConnectivityMonitor(final Context context) {
        return new ConnectivityMonitor(context);
    }
}
