/*
 * Handles ICE server lookup. encodeIceServerRequest wraps a UUID in a Marker table under type byte
 * 48. parseIceServers reads a Catalog from a received frame, and toIceServers turns each Catalog
 * attribute into a WebRTC IceServer.
 */
package com.rendanor.zeromessenger.wire.request;

import app.records.TimestampStruct;
import app.schema.Attribute;
import app.schema.Catalog;
import app.schema.MarkerWriter;

import android.text.TextUtils;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okio.ByteString;

import org.webrtc.PeerConnection;

public class IceServerRequests {

    public static byte [] encodeIceServerRequest(UUID od) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        MarkerWriter.startMarker(fbb);
        // od is split into least and most significant longs and written as a TimestampStruct in
        // the X field.
        MarkerWriter.addX(fbb, TimestampStruct.createTimestamp(fbb, od.getLeastSignificantBits(), od.getMostSignificantBits()));
        int requestOffset = MarkerWriter.endMarker(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 48, fbb.sizedByteArray());
    }

    public static List<PeerConnection.IceServer> toIceServers(Catalog catalog) {
        List<PeerConnection.IceServer> servers = new ArrayList<>();
        for (int i = 0; i < catalog.getCount(); i++) {
            Attribute entry = catalog.getAttribute(i);
            // force udp
            String host = entry.getName();
            // A non-empty host without the turn: prefix is rewritten, so X becomes
            // turn:X?transport=udp. Hosts already starting with turn:, and empty or null ones,
            // pass through unchanged.
            if (!TextUtils.isEmpty(host) && !host.startsWith("turn:")) {
                host = "turn:" + host + "?transport=udp";
            }
            // The attribute key and value become the IceServer username and password, and list
            // order follows the catalog index.
            servers.add(new PeerConnection.IceServer(host, entry.getKey(), entry.getValue()));
        }
        return servers;
    }

    public static Catalog parseIceServers(ByteString iceServerSignal) {
        ByteBuffer buffer = iceServerSignal.asByteBuffer();
        // This skips the leading type byte; slice() makes the payload start at index 0 for
        // getRootCatalog.
        buffer.get(); // skip type byte
        return Catalog.getRootCatalog(buffer.slice());
    }
}
