package com.rendanor.zeromessenger.interactor.authentication;

import app.schema.Uuid;

import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.request.DeviceInfoRequests;

import i.a.j_2;

import java.util.UUID;

public class Registrar {
    private final UserStore accountRepository;

    public static class RegistrationFailedException extends RuntimeException {
        private RegistrationFailedException(String detailMessage) {
            super(detailMessage);
        }
    }
    public Registrar(UserStore accountRepository) {
        this.accountRepository = accountRepository;
    }


    public j_2<WebSocketConnection> register(WebSocketConnection webSocketConnection) {
        if (accountRepository.hasUuid()) {
            return j_2.d(webSocketConnection);
        }
        j_2<WebSocketConnection> registration = j_2
                .d(webSocketConnection)
                .b(connection -> {
                    UUID requestId = UUID.randomUUID();
                    return DeviceInfoRequests.fetchDeviceInfo(
                            accountRepository
                                .getPublicKey()
                                .c(1L)
                                .e(bytes -> DeviceInfoRequests.encodeDeviceInfo(bytes, requestId)),
                            webSocketConnection, requestId
                    ).e(deviceInfoResult -> {
                        if (1 == deviceInfoResult.getResult()) {
                            Uuid msgUpdId = deviceInfoResult.getUserId();
                            return c.b.f.f.j_2.a(new UUID(msgUpdId.getLsb(), msgUpdId.getMsb()), deviceInfoResult.getPushKey());
                        } else if (20 == deviceInfoResult.getResult()) {
                            throw new AppUpdateRequiredException();
                        }
                        throw new RegistrationFailedException("Unsupported result:<" + deviceInfoResult.getResult() + ">");
                    }).b(entry -> {
                        accountRepository.setUuid(entry.a);
                        accountRepository.setPushKey(RtcMessageHelper.toUuid(entry.b));
                    }).e(new ResultPassThrough(webSocketConnection));
                });
        return registration;
    }
}
