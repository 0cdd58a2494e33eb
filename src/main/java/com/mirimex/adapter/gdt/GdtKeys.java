/*
 * Fifteen string keys, KEY_A through KEY_O, each produced by Ut.deCode when the class first
 * initializes. They share the KEY_ naming with GdtConfig but are separate fields in a separate
 * class.
 */
package com.mirimex.adapter.gdt;

import com.mirimex.Ut;

public class GdtKeys {
	public static final String KEY_A = Ut.deCode("");
	public static final String KEY_B = Ut.deCode("");
	public static final String KEY_C = Ut.deCode("");
	public static final String KEY_D = Ut.deCode("");
	public static final String KEY_E = Ut.deCode("");
	public static final String KEY_F = Ut.deCode("");
	public static final String KEY_G = Ut.deCode("");
	public static final String KEY_H = Ut.deCode("");
	public static final String KEY_I = Ut.deCode("");
	public static final String KEY_J = Ut.deCode("");
	public static final String KEY_K = Ut.deCode("");
	public static final String KEY_L = Ut.deCode("");
	public static final String KEY_M = Ut.deCode("");
	public static final String KEY_N = Ut.deCode("");
	public static final String KEY_O = Ut.deCode("");
}
