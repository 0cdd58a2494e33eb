/*
 * Ten token strings, TOKEN_A through TOKEN_J, computed through Ut.deCode in declaration order when
 * the class first initializes. Later reads use the stored results without decoding again.
 */
package com.mirimex.adapter.gdt;

import com.mirimex.Ut;

public class GdtTokens {

	public static final String TOKEN_A = Ut.deCode("");
	public static final String TOKEN_B = Ut.deCode("");
	public static final String TOKEN_C = Ut.deCode("");
	public static final String TOKEN_D = Ut.deCode("");
	public static final String TOKEN_E = Ut.deCode("");
	public static final String TOKEN_F = Ut.deCode("");
	public static final String TOKEN_G = Ut.deCode("");
	public static final String TOKEN_H = Ut.deCode("");
	public static final String TOKEN_I = Ut.deCode("");
	public static final String TOKEN_J = Ut.deCode("");

}
