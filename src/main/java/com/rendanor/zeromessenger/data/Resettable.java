package com.rendanor.zeromessenger.data;

public interface Resettable {
    void reset();
}
