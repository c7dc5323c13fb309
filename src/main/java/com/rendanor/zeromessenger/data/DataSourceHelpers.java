package com.rendanor.zeromessenger.data;

import android.database.Cursor;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;
import java.util.UUID;

public class DataSourceHelpers {

    // Thrown when a lookup finds no stored item with the given id
    public static class DoesntExistException extends RuntimeException {
        public DoesntExistException(String what, Object id) {
            // The message reads e.g. SentInvitation<id> doesn't exist.
            super(what + "<" + id + "> doesn't exist");
        }
    }

    // Shares one subject per id while it has subscribers; a new one starts from the current value
    public static <T> Observable<T> observeSubject(Map<UUID, RefCountedSubject<T>> subjects, T currentValue, UUID id) {
        RefCountedSubject<T> subject = subjects.get(id);
        if (subject == null) {
            subject = new RefCountedSubject<>(BehaviorSubject.createDefault(currentValue), id, subjects);
        }
        return subject.observe();
    }

    public static UUID getUuid(Cursor cursor, String column) {
        // A missing column throws IllegalArgumentException; SQL NULL gives null, and text that
        // isn't a UUID throws.
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value != null ? UUID.fromString(value) : null;
    }

    public static String toString(UUID uuid) {
        // Null stays null, so the column is written as SQL NULL.
        return uuid != null ? uuid.toString() : null;
    }
}
