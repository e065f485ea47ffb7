/*
 * Stand-in for the Nokia UI API's DirectGraphics, which no registry serves: the one call the
 * game makes, drawing an image flipped or rotated.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

/**
 * Only drawImage here; Nokia's interface has more calls.
 */
public interface DirectGraphics {

    int FLIP_HORIZONTAL = 8192;
    int ROTATE_90 = 90;
    int ROTATE_180 = 180;
    int ROTATE_270 = 270;

    /**
     * manipulation FLIP_HORIZONTAL flips the image; ROTATE_90, ROTATE_180 and ROTATE_270 rotate
     * it that many degrees counter-clockwise; 0 draws it as it is.
     */
    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
