/*
 * Mixes plain constants with computed ones: EMPTY_VALUE, RETRY_LIMIT and the two-element
 * PARAM_KEYS array are literals, while every KEY_ field is computed through Ut.deCode.
 */
package com.mirimex.adapter.gdt;

import com.mirimex.Ut;

public class GdtConfig {

	public static final String EMPTY_VALUE = "";
	public static final int RETRY_LIMIT = 30;
	public static final String[] PARAM_KEYS = new String[] { "", "" };

	/**
	 * Each deCode call runs while the class initializes, so any exception from it surfaces as
	 * ExceptionInInitializerError on first use of the class.
	 */
	public static final String KEY_B = Ut.deCode("");
	public static final String KEY_C = Ut.deCode("");
	public static final String KEY_E = Ut.deCode("");
	public static final String KEY_F = Ut.deCode("");
	public static final String KEY_H = Ut.deCode("");
	public static final String KEY_I = Ut.deCode("");
	public static final String KEY_J = Ut.deCode("");
	public static final String KEY_K = Ut.deCode("");
	public static final String KEY_L = Ut.deCode("");
	public static final String KEY_M = Ut.deCode("");
	public static final String KEY_N = Ut.deCode("");
	public static final String KEY_O = Ut.deCode("");
	public static final String KEY_P = Ut.deCode("");
}
