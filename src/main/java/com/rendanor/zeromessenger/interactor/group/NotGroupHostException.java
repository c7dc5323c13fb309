/*
 * Checked exception with no fields or constructors of its own, so it carries only its type.
 */
package com.rendanor.zeromessenger.interactor.group;

public class NotGroupHostException extends Exception {
}
