package com.rendanor.zeromessenger.scheduling;

import com.rendanor.zeromessenger.data.model.UploadResponse;

import m.w;

import retrofit2.p.g_2;
import retrofit2.p.i_2;
import retrofit2.p.l_2;

public interface UploadService {
    @i_2
    @l_2
    i.a.q<UploadResponse> uploadFile(@retrofit2.p.u String url, @g_2("Authorization") String key, @retrofit2.p.n_2 w.b_2 file);
}
