package com.rendanor.zeromessenger.wire.request;

import android.os.Build;

import schema.Device;
import schema.DeviceWriter;
import app.schema.Uuid;

import com.rendanor.zeromessenger.interactor.MessageDecoders;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import i.a.j_2;
import i.a.y.k_2;

import java.nio.ByteBuffer;
import java.util.UUID;

import n.f_2;

public class DeviceInfoRequests {

    /**
     * Filters {@link f_2} frames for {@link Device} responses, parses the flatbuffer payload, then only emits {@link Device}
     * instances whose UUID matches the supplied {@code deviceUuid}.
     * <p>
     * This observable completes after the first matching device info response has been found.
     */
    public static j_2<Device> fetchDeviceInfo(j_2<byte[]> responseIterator, WebSocketConnection connection, final UUID deviceUuid) {
    	return MessageDecoders.decodeObservableAlt(responseIterator, connection)
                .a((k_2<f_2>) frame -> RtcMessageHelper.expectType(frame, (byte) 2))
                .e(DeviceInfoRequests::parseDeviceInfo)
                .a((k_2<Device>) device -> isSameDeviceUuid(device, deviceUuid))
                .c(1L);
    }

    private static Device parseDeviceInfo(f_2 response) {
        ByteBuffer buffer = response.k();
        buffer.get(); // skip type byte
        return Device.getRootAs(buffer.slice());
    }

    public static byte [] encodeDeviceInfo(byte[] data, UUID deviceUuid) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int dataOffset = DeviceWriter.createDataVector(builder, data);
        int appVersionOffset = DeviceWriter.createAppVersionVector(builder, RtcMessageHelper.encodeString("1.5.0", 3));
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
        UUID actualUuid = new UUID(uuid.getLsb(), uuid.getMsb());
        return actualUuid.equals(deviceUuid);
    }
}
