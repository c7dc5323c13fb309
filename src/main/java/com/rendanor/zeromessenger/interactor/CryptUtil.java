/*
 * Wraps CryptoService calls in RxJava. For each service that cipherSource emits, one encrypt or
 * decrypt runs, keyed by the UUID's string form. The result's bytes are emitted after
 * CryptoResult.verify has been called on it.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.cryptoandroidservice.CryptoResult;
import com.rendanor.cryptoandroidservice.CryptoService;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.nio.ByteBuffer;
import java.util.UUID;

final class CryptUtil {

    private static ObservableTransformer<CryptoResult, byte[]> bytesMapper = source -> source.doOnNext(CryptoResult::verify).map(CryptoResult::getBytes);

    static Observable<byte[]> decrypt(UUID receiverUuidBytes, Observable<CryptoService> cipherSource, ByteBuffer uuidEncrypted) {
        // Copies everything from position to limit and leaves the caller's buffer at its limit, so
        // the buffer's remaining bytes are consumed.
        byte[] bytes = new byte[uuidEncrypted.remaining()];
        uuidEncrypted.get(bytes);
        return decrypt(receiverUuidBytes, cipherSource, bytes);
    }

    static Observable<byte[]> encrypt(UUID receiverUuid, Observable<CryptoService> cipherSource, byte[] toEncrypt) {
        return cipherSource
                .map(c -> c.encrypt(receiverUuid.toString(), toEncrypt))
                .compose(bytesMapper);
    }

    static Observable<byte[]> decrypt(UUID senderUuid,
                                     Observable<CryptoService> cipherSource,
                                     byte[] toDecrypt) {
        return cipherSource
                .map(c -> c.decrypt(senderUuid.toString(), toDecrypt))
                .compose(bytesMapper);
    }

    public static class EncryptionException extends RuntimeException {
    }
}
