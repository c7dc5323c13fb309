// Stand-in of the maker's crypto library (com.rendanor.cryptoandroidservice): the result of a service call without data.
package com.rendanor.cryptoandroidservice;

public class ServiceResult {
    private final boolean success;
    private final String message;

    ServiceResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
