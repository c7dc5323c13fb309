package records;

import java.nio.ByteBuffer;

/**
 * A queued media message (type 13) before upload: its caption is the local file's url until the upload
 * replaces it with the remote one.
 */
public class MediaPayload extends MediaRecord {
    /**
     * Same parse as MediaRecord, but the generic getRootAs returns this subclass.
     */
    public static MediaPayload parse(ByteBuffer b) {
        return getRootAs(b, new MediaPayload());
    }

    public String getUrl() {
        return getCaption();
    }
}
