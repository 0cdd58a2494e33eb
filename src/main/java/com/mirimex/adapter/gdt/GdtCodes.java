/*
 * Holds two string constants, each computed once, at class initialization, by passing a literal
 * through Ut.deCode.
 */
package com.mirimex.adapter.gdt;

import com.mirimex.Ut;

public class GdtCodes {
	public static final String CODE_A = Ut.deCode("");
	public static final String CODE_B = Ut.deCode("");
}
