package com.rendanor.zeromessenger.interactor.authentication;

import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.request.AuthenticationRequests;
import com.rendanor.zeromessenger.wire.request.SessionRequests;

import i.a.j_2;

import java.util.UUID;

public class Authenticator {
    private final ServerClock credentialStore;
    private final UserStore accountRepository;

    public Authenticator(UserStore accountRepository, ServerClock credentialStore) {
        this.accountRepository = accountRepository;
        this.credentialStore = credentialStore;
    }

    private j_2<byte[]> requestChallenge(WebSocketConnection webSocketConnection) {
        UUID requestId = UUID.randomUUID();
        return SessionRequests.fetchSession(
                accountRepository.observeUuid().c(1L).e(userId -> SessionRequests.encodeSession(requestId, userId)),
                webSocketConnection, requestId
        ).e(result -> {
            if (1 == result.getResult()) {
                byte[] bytes = new byte[result.getChallengeLength()];
                result.getChallenge().get(bytes);
                return bytes;
            } else if (20 == result.getResult()) {
                throw new AppUpdateRequiredException();
            }
            throw new AuthenticationFailedException("Unsupported result:<" + result.getResult() + ">");
        });
}

    private j_2<WebSocketConnection> submitResponse(WebSocketConnection webSocketConnection, byte[] pay) {
        UUID requestId = UUID.randomUUID();

        return AuthenticationRequests.sendResponse(
                accountRepository.signData(pay).c(1L).e(bytes -> AuthenticationRequests.encodeResponse(requestId, bytes)),
                webSocketConnection, requestId
        ).e(result -> {
            if (1 != result.getResult()) {
            throw new AuthenticationFailedException("Unsupported result:<" + result.getResult() + ">");
        }
        credentialStore.setBaseTime(result.getServerTime());
        return webSocketConnection;
    });
    }


    public j_2<WebSocketConnection> authenticate(WebSocketConnection connection) {
        j_2<byte[]> authenticate0 = requestChallenge(connection);
        j_2<WebSocketConnection> authenticate1 = authenticate0.b(challenge -> submitResponse(connection, challenge));
        return authenticate1;
    }
}
