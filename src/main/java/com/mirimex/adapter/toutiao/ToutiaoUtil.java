/*
 * Holds shared string constants and one orientation check. Several of the constants are computed
 * once, at class load, by passing literals through Ut.deCode.
 */
package com.mirimex.adapter.toutiao;

import android.content.Context;
import android.content.res.Configuration;

import com.mirimex.Ut;

public class ToutiaoUtil {

    public static final String defaultText = "";
    public static final String[] defaultTexts = {"",
    		""};
    /**
     * Each key is fixed during static initialization, so whatever Ut.deCode returns is kept for
     * the life of the class.
     */
    public static final String keyB = Ut.deCode("");
    public static final String keyC = Ut.deCode("");
    public static final String keyE = Ut.deCode("");
    public static final String keyF = Ut.deCode("");
    public static final String keyG = Ut.deCode("");
    public static final String keyH = Ut.deCode("");
    public static final String keyI = Ut.deCode("");
    public static final String keyJ = Ut.deCode("");
    public static final String keyK = Ut.deCode("");
    public static final String keyL = Ut.deCode("");
	
	/**
	 * Reads the orientation of the resources configuration at call time, so the answer follows the
	 * current rotation. A null context throws NullPointerException.
	 */
	public static boolean isLandscape(Context c){
		if (c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			return true;
		return false;
	}
}
