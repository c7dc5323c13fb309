// Stand-in of the maker's crypto library (com.rendanor.cryptoandroidservice): the result of signing with the identity key.
package com.rendanor.cryptoandroidservice;

public class SignResult {
    private final byte[] signature;
    private final String error;

    SignResult(byte[] signature, String error) {
        this.signature = signature;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public String getError() {
        return error;
    }

    public byte[] getSignature() {
        return signature;
    }
}
