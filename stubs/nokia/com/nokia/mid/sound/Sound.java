/*
 * Stand-in for the Nokia UI API's Sound, the handset's tone player, which no registry serves:
 * it keeps the tone.
 */
package com.nokia.mid.sound;

public class Sound {

    private final byte[] data;

    public Sound(byte[] data, int type) {
        this.data = data;
    }
}
