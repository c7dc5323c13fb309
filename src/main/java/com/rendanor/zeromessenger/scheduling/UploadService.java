/*
 * A Retrofit interface that uploads one multipart file part to a URL supplied per call, sends key
 * as the Authorization header, and emits the parsed UploadResponse as a Single.
 */
package com.rendanor.zeromessenger.scheduling;

import com.rendanor.zeromessenger.data.model.UploadResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;

public interface UploadService {
    @Multipart
    @POST
    io.reactivex.Single<UploadResponse> uploadFile(@retrofit2.http.Url String url, @Header("Authorization") String key, @retrofit2.http.Part MultipartBody.Part file);
}
