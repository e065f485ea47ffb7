/*
 * Stand-in for the Nokia UI API's DirectGraphics, which no registry serves: the one call the
 * game makes, drawing an image flipped or rotated.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    /**
     * manipulation 8192 flips the image horizontally; 90, 180 and 270 rotate it that many
     * degrees counter-clockwise; 0 draws it as it is.
     */
    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
