/*
 * Ways an invitation screen can start; ContactsFragment passes QR_CODE and ADD_NICKNAME.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

public enum InvitationMethod {
  QR_CODE,
  PIN,
  ADD_NICKNAME,
  DEEP_LINK
}
