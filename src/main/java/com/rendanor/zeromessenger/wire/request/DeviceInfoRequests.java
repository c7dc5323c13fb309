/*
 * Builds device info requests and picks out the matching reply. encodeDeviceInfo writes the device
 * UUID, a caller data vector, a fixed app version and the OS release into a Device table with kind
 * 0, under type byte 1. fetchDeviceInfo decodes frames from a WebSocketConnection, keeps type 2
 * frames and parses each into a Device. It emits the first Device whose UUID equals the one given.
 */
package com.rendanor.zeromessenger.wire.request;

import android.os.Build;

import schema.Device;
import schema.DeviceWriter;
import app.schema.Uuid;

import com.rendanor.zeromessenger.interactor.MessageDecoders;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.nio.ByteBuffer;
import java.util.UUID;

import okio.ByteString;

public class DeviceInfoRequests {

    /**
     * Filters {@link f_2} frames for {@link Device} responses, parses the flatbuffer payload, then only emits {@link Device}
     * instances whose UUID matches the supplied {@code deviceUuid}.
     * <p>
     * This observable completes after the first matching device info response has been found.
     */
    public static Observable<Device> fetchDeviceInfo(Observable<byte[]> responseIterator, WebSocketConnection connection, final UUID deviceUuid) {
    	// Frames of other types or with other UUIDs are dropped. If the source completes before a
    	// match, the observable completes without emitting.
    	return MessageDecoders.decodeObservableAlt(responseIterator, connection)
                .filter((Predicate<ByteString>) frame -> RtcMessageHelper.expectType(frame, (byte) 2))
                .map(DeviceInfoRequests::parseDeviceInfo)
                .filter((Predicate<Device>) device -> isSameDeviceUuid(device, deviceUuid))
                .take(1L);
    }

    private static Device parseDeviceInfo(ByteString response) {
        ByteBuffer buffer = response.asByteBuffer();
        // This moves past the type byte; slice() then restarts indexing at the payload, so
        // Device.getRootAs reads offsets relative to it.
        buffer.get(); // skip type byte
        return Device.getRootAs(buffer.slice());
    }

    public static byte [] encodeDeviceInfo(byte[] data, UUID deviceUuid) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        // All three vectors are created before startDevice, since a vector cannot be built while a
        // table is open.
        int dataOffset = DeviceWriter.createDataVector(builder, data);
        int appVersionOffset = DeviceWriter.createAppVersionVector(builder, RtcMessageHelper.encodeString("1.5.0", 3));
        // Build.VERSION.RELEASE is the Android release string of the running device, so different
        // OS versions give different bytes here.
        int osVersionOffset = DeviceWriter.createOsVersionVector(builder, RtcMessageHelper.encodeString(Build.VERSION.RELEASE, 3));
        DeviceWriter.startDevice(builder);
        DeviceWriter.addUuid(builder, Uuid.createUuid(builder, deviceUuid.getLeastSignificantBits(), deviceUuid.getMostSignificantBits()));
        DeviceWriter.addData(builder, dataOffset);
        DeviceWriter.addAppVersion(builder, appVersionOffset);
        DeviceWriter.addKind(builder, 0 /* kind */);
        DeviceWriter.addOsVersion(builder, osVersionOffset);
        int messageOffset = DeviceWriter.endDevice(builder);
        builder.finish(messageOffset);
        return RtcMessageHelper.wrapMessage((byte) 1, builder.sizedByteArray());
    }

    private static boolean isSameDeviceUuid(Device device, UUID deviceUuid) {
        Uuid uuid = device.getUuid();
        // The two longs from the received struct are rebuilt into a java.util.UUID, so equals
        // compares both halves.
        UUID actualUuid = new UUID(uuid.getLsb(), uuid.getMsb());
        return actualUuid.equals(deviceUuid);
    }
}
