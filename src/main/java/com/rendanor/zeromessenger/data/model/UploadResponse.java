/*
 * Holds a single public, mutable url string.
 */
package com.rendanor.zeromessenger.data.model;

public class UploadResponse {

    public String url;

}
