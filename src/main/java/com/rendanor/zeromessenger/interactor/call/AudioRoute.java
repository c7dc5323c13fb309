package com.rendanor.zeromessenger.interactor.call;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Where the sound of a call is played. A call starts on the earpiece; the user switches it to
 * the loudspeaker or to a bluetooth headset and back.
 */
public class AudioRoute {

    public enum AudioDevice {
        EARPIECE,
        SPEAKER_PHONE,
        WIRED_HEADSET,
        BLUETOOTH
    }

    /**
     * Nothing here adds to this set, so toggle(true) leaves the route unchanged.
     */
    private final Set<AudioDevice> availableDevices = EnumSet.of(AudioDevice.EARPIECE, AudioDevice.SPEAKER_PHONE);
    private AudioDevice activeDevice = AudioDevice.EARPIECE;

    public AudioDevice getActiveDevice() {
        return activeDevice;
    }

    public Set<AudioDevice> getAvailableDevices() {
        // A read-only view; callers cannot change which devices are offered.
        return Collections.unmodifiableSet(availableDevices);
    }

    // Switches to the loudspeaker (or to bluetooth) and back to the earpiece
    public void toggle(boolean bluetooth) {
        AudioDevice device = bluetooth ? AudioDevice.BLUETOOTH : AudioDevice.SPEAKER_PHONE;
        // Choosing the active device again goes back to the earpiece, e.g. SPEAKER_PHONE then
        // EARPIECE; a device not available is ignored.
        if (activeDevice == device) {
            activeDevice = AudioDevice.EARPIECE;
        } else if (availableDevices.contains(device)) {
            activeDevice = device;
        }
    }
}
