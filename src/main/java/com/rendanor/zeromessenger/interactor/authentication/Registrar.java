/*
 * Registers the device once per stored identity. If the user store already has a uuid, the
 * connection is emitted at once and no request is sent. Otherwise a device-info request carrying
 * the first public key the store emits is sent. On result 1 the returned user id and push key are
 * written to the store, and the original connection is emitted through ResultPassThrough. Result
 * 20 raises AppUpdateRequiredException, and any other result raises RegistrationFailedException.
 */
package com.rendanor.zeromessenger.interactor.authentication;

import app.schema.Uuid;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.request.DeviceInfoRequests;

import io.reactivex.Observable;

import java.util.UUID;

public class Registrar {
    private final UserStore accountRepository;

    public static class RegistrationFailedException extends RuntimeException {
        /**
         * The constructor is private, so only Registrar can create this exception.
         */
        private RegistrationFailedException(String detailMessage) {
            super(detailMessage);
        }
    }
    public Registrar(UserStore accountRepository) {
        this.accountRepository = accountRepository;
    }


    public Observable<WebSocketConnection> register(WebSocketConnection webSocketConnection) {
        // This check runs when register is called, not when the result is subscribed, so a uuid
        // stored later does not change an Observable that was already returned.
        if (accountRepository.hasUuid()) {
            return Observable.just(webSocketConnection);
        }
        // Wrapping the work in just(...).flatMap delays building and sending the request until
        // subscription.
        Observable<WebSocketConnection> registration = Observable
                .just(webSocketConnection)
                .flatMap(connection -> {
                    UUID requestId = UUID.randomUUID();
                    return DeviceInfoRequests.fetchDeviceInfo(
                            accountRepository
                                .getPublicKey()
                                .take(1L)
                                .map(bytes -> DeviceInfoRequests.encodeDeviceInfo(bytes, requestId)),
                            webSocketConnection, requestId
                    ).map(deviceInfoResult -> {
                        if (1 == deviceInfoResult.getResult()) {
                            Uuid msgUpdId = deviceInfoResult.getUserId();
                            return android.support.v4.util.Pair.create(new UUID(msgUpdId.getLsb(), msgUpdId.getMsb()), deviceInfoResult.getPushKey());
                        } else if (20 == deviceInfoResult.getResult()) {
                            throw new AppUpdateRequiredException();
                        }
                        throw new RegistrationFailedException("Unsupported result:<" + deviceInfoResult.getResult() + ">");
                    }).doOnNext(entry -> {
                        // The uuid and push key are saved before the connection is emitted, so
                        // later steps that read the store, such as authentication, find them.
                        accountRepository.setUuid(entry.first);
                        accountRepository.setPushKey(RtcMessageHelper.toBytes(entry.second));
                    }).map(new ResultPassThrough(webSocketConnection));
                });
        return registration;
    }
}
