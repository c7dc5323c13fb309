/*
 * Unchecked exception carrying a message about an unexpected authentication result code.
 */
package com.rendanor.zeromessenger.interactor.authentication;

public class AuthenticationFailedException extends RuntimeException {
    AuthenticationFailedException(String s) {
        super(s);
    }
}
