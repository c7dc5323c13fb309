/*
 * Runs a two-step challenge-response handshake over an already open WebSocket connection. The
 * challenge step sends the stored user id and takes challenge bytes from a reply whose result is
 * 1. The response step signs those bytes through the user store, sends the signature back and, on
 * result 1, passes the server's time to the server clock. authenticate chains the two steps and
 * emits the same connection once both succeed. Result 20 on the challenge raises
 * AppUpdateRequiredException; any other non-1 result raises AuthenticationFailedException.
 */
package com.rendanor.zeromessenger.interactor.authentication;

import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.request.AuthenticationRequests;
import com.rendanor.zeromessenger.wire.request.SessionRequests;

import io.reactivex.Observable;

import java.util.UUID;

public class Authenticator {
    private final ServerClock credentialStore;
    private final UserStore accountRepository;

    public Authenticator(UserStore accountRepository, ServerClock credentialStore) {
        this.accountRepository = accountRepository;
        this.credentialStore = credentialStore;
    }

    private Observable<byte[]> requestChallenge(WebSocketConnection webSocketConnection) {
        // A fresh id goes into both the encoded message and the fetch call, so the reply can be
        // paired with this request.
        UUID requestId = UUID.randomUUID();
        // take(1) encodes only the first user id the store emits, so a single session request is
        // built.
        return SessionRequests.fetchSession(
                accountRepository.observeUuid().take(1L).map(userId -> SessionRequests.encodeSession(requestId, userId)),
                webSocketConnection, requestId
        ).map(result -> {
            if (1 == result.getResult()) {
                // The array is sized from the length the reply reports, and the challenge bytes
                // are copied into it.
                byte[] bytes = new byte[result.getChallengeLength()];
                result.getChallenge().get(bytes);
                return bytes;
            } else if (20 == result.getResult()) {
                throw new AppUpdateRequiredException();
            }
            throw new AuthenticationFailedException("Unsupported result:<" + result.getResult() + ">");
        });
}

    private Observable<WebSocketConnection> submitResponse(WebSocketConnection webSocketConnection, byte[] pay) {
        UUID requestId = UUID.randomUUID();

        return AuthenticationRequests.sendResponse(
                accountRepository.signData(pay).take(1L).map(bytes -> AuthenticationRequests.encodeResponse(requestId, bytes)),
                webSocketConnection, requestId
        ).map(result -> {
            if (1 != result.getResult()) {
            throw new AuthenticationFailedException("Unsupported result:<" + result.getResult() + ">");
        }
        // The server time is stored before the connection is emitted, so anything that runs after
        // authentication sees the updated base time.
        credentialStore.setBaseTime(result.getServerTime());
        return webSocketConnection;
    });
    }


    public Observable<WebSocketConnection> authenticate(WebSocketConnection connection) {
        Observable<byte[]> authenticate0 = requestChallenge(connection);
        // flatMap makes the response step wait for the challenge; an error in the challenge step
        // ends the chain before anything is signed.
        Observable<WebSocketConnection> authenticate1 = authenticate0.flatMap(challenge -> submitResponse(connection, challenge));
        return authenticate1;
    }
}
