/*
 * Stand-in for the Nokia UI API's FullCanvas, which no registry serves: a MIDP Canvas in
 * full-screen mode, so the game draws on the whole display.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * addCommand works here; Nokia's FullCanvas throws IllegalStateException.
 */
public abstract class FullCanvas extends Canvas {

    public static final int KEY_SOFTKEY1 = -6;
    public static final int KEY_SOFTKEY2 = -7;

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
