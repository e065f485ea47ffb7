/*
 * Stand-in for the Nokia UI API's Sound, the handset's tone player, which no registry serves:
 * it keeps the tone, and as these machines have no speaker, play shows on the console that the
 * tone played.
 */
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;

    private final byte[] data;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    /**
     * loop is ignored; Nokia's Sound repeats the tone loop times.
     */
    public void play(int loop) {
        System.out.println("Sound: " + this + " plays its " + data.length + "-byte tone");
    }
}
