// Stand-in of the maker's crypto library (com.rendanor.cryptoandroidservice): the result of a crypto operation.
package com.rendanor.cryptoandroidservice;

public class CryptoResult {
    private final byte[] data;
    private final String error;

    public CryptoResult(byte[] data) {
        this(data, null);
    }

    CryptoResult(byte[] data, String error) {
        this.data = data;
        this.error = error;
    }

    static CryptoResult failure(Exception e) {
        return new CryptoResult(new byte[0], e.getClass().getSimpleName() + ": " + e.getMessage());
    }

    public boolean isSuccess() {
        return error == null;
    }

    public String getError() {
        return error;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getBytes() {
        return data;
    }

    /** Throws when the operation failed. */
    public void verify() {
        if (!isSuccess()) {
            throw new IllegalStateException(error);
        }
    }
}
