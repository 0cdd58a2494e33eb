package com.bravora.modulemain.helper.display;

/**
 * Constants of the live view and playback display.
 */
public class DisplayConstants {

    /**
     * How many screens play at once in each split mode, indexed by the mode.
     */
    public static final int[] SPLIT_MODE = {1, 4, 9, 16};
}
