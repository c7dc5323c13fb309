package com.rendanor.zeromessenger.interactor;

import com.rendanor.cryptoandroidservice.CryptoResult;
import com.rendanor.cryptoandroidservice.CryptoService;

import i.a.j_2;
import i.a.n_2;

import java.nio.ByteBuffer;
import java.util.UUID;

final class CryptUtil {

    private static n_2<CryptoResult, byte[]> bytesMapper = source -> source.b(CryptoResult::verify).e(CryptoResult::getBytes);

    static j_2<byte[]> decrypt(UUID receiverUuidBytes, j_2<CryptoService> cipherSource, ByteBuffer uuidEncrypted) {
        byte[] bytes = new byte[uuidEncrypted.remaining()];
        uuidEncrypted.get(bytes);
        return decrypt(receiverUuidBytes, cipherSource, bytes);
    }

    static j_2<byte[]> encrypt(UUID receiverUuid, j_2<CryptoService> cipherSource, byte[] toEncrypt) {
        return cipherSource
                .e(c -> c.encrypt(receiverUuid.toString(), toEncrypt))
                .a(bytesMapper);
    }

    static j_2<byte[]> decrypt(UUID senderUuid,
                                     j_2<CryptoService> cipherSource,
                                     byte[] toDecrypt) {
        return cipherSource
                .e(c -> c.decrypt(senderUuid.toString(), toDecrypt))
                .a(bytesMapper);
    }

    public static class EncryptionException extends RuntimeException {
    }
}
