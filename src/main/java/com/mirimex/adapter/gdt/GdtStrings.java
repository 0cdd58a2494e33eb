/*
 * Ten string constants, STR_A through STR_J, each set once during class initialization from
 * Ut.deCode, in declaration order.
 */
package com.mirimex.adapter.gdt;

import com.mirimex.Ut;

public class GdtStrings {

	public static final String STR_A = Ut.deCode("");
	public static final String STR_B = Ut.deCode("");
	public static final String STR_C = Ut.deCode("");
	public static final String STR_D = Ut.deCode("");
	public static final String STR_E = Ut.deCode("");
	public static final String STR_F = Ut.deCode("");
	public static final String STR_G = Ut.deCode("");
	public static final String STR_H = Ut.deCode("");
	public static final String STR_I = Ut.deCode("");
	public static final String STR_J = Ut.deCode("");
}
