/*
 * Unchecked exception raised when a session or device-info reply carries result code 20.
 */
package com.rendanor.zeromessenger.interactor.authentication;

public class AppUpdateRequiredException extends RuntimeException {
}
