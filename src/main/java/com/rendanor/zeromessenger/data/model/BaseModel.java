/*
 * Base for stored models; its single public flag starts false.
 */
package com.rendanor.zeromessenger.data.model;

public abstract class BaseModel {
    public boolean loadedFromDatabase;
}
