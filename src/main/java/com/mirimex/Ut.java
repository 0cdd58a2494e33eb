/*
 * Static helper facade in which each method forwards to one helper class and returns its result
 * unchanged. The helpers cover device and app info, time, network, logging, stored parameters,
 * hashing, ciphers, JSON, reflection and database setup, so callers depend on this one class. A
 * few methods add logic of their own: getResourceId guards a null context and fills in the package
 * name, isSystemApp turns a boolean into text, httpPost picks between two clients, and getUUID
 * reformats a random UUID. Apart from its string constants the class keeps no state.
 */
package com.mirimex;

import android.content.Context;

import com.mirimex.cb.SQLiteOpenHandle;
import com.mirimex.common.bean.HttpResult;
import com.mirimex.common.db.DbOperations;
import com.mirimex.common.security.Base64Codec;
import com.mirimex.common.security.Rc4Cipher;
import com.mirimex.common.security.ShaHasher;
import com.mirimex.common.security.StringDecoder;

import cc.sts.AppInfo;
import cc.sts.AssetUtil;
import cc.sts.DeviceInfo;
import cc.sts.HttpClient;
import cc.sts.JsonUtil;
import cc.sts.Logger;
import cc.sts.Md5Util;
import cc.sts.NetUtil;
import cc.sts.ParamReader;
import cc.sts.ParamWriter;
import cc.sts.ReflectUtil;
import cc.sts.SecureHttpClient;
import cc.sts.StringUtil;
import cc.sts.TimeUtil;

import java.util.UUID;

public class Ut {
	public static final String UNKNOWN = "";
	/**
	 * STR_TRUE and STR_FALSE are returned by isSystemApp, which reports the flag as text rather
	 * than as a boolean.
	 */
	private static String STR_TRUE = "true";
	private static String STR_FALSE = "false";

	/**
	 * Ut does not implement Cloneable, so the inherited Object.clone throws
	 * CloneNotSupportedException when this is called.
	 */
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Neither RC4 method takes a key argument; both only forward the text to Rc4Cipher.
	 */
	public static String encry_RC4_string(String text) {
		return Rc4Cipher.encrypt(text);
	}

	public static String decry_RC4_string(String text) {
		return Rc4Cipher.decrypt(text);
	}

	/**
	 * deCode differs from decode below: deCode returns a String from StringDecoder, while decode
	 * returns raw bytes from Base64Codec.
	 */
	public static String deCode(String str) {
		return StringDecoder.decode(str);
	}

	public static byte[] decode(String text) {
		return Base64Codec.decodeBytes(text);
	}

	public static String getStringFromAssets(Context ctx, String name) {
		return AssetUtil.readAsset(ctx, name);
	}

	public static int dip2px(Context context, int n) {
		return DeviceInfo.dip2px(context, n);
	}
	
	public static String getCurrentUtcTime() {
		return TimeUtil.utcNow();
	}
	
	public static String getPhRunTime() {
		return TimeUtil.phRunTime();
	}
	
	public static String getLanguage() {
		return DeviceInfo.language();
	}

	public static String getScreenSize(Context context) {
		return DeviceInfo.screenSize(context);
	}

	public static String getDeviceDesity(Context context) {
		return DeviceInfo.density(context);
	}

	public static String getSystemVersionId() {
		return DeviceInfo.systemVersionId();
	}

	public static String getAndroidVersion() {
		return DeviceInfo.androidVersion();
	}

	public static String getAndroidLevel() {
		return DeviceInfo.androidLevel();
	}

	public static String getAndroidID(Context context) {
		return DeviceInfo.androidId(context);
	}

	public static String getImei(Context context) {
		return DeviceInfo.imei(context);
	}

	public static String getWifiMac(Context context) {
		return DeviceInfo.wifiMac(context);
	}

	public static String getLongitude(Context context) {
		return DeviceInfo.longitude(context);
	}

	public static String getLatitude(Context context) {
		return DeviceInfo.latitude(context);
	}

	public static String getCpuAbi() {
		return DeviceInfo.cpuAbi();
	}

	public static String getManufacturer() {
		return DeviceInfo.manufacturer();
	}

	public static String getBrand() {
		return DeviceInfo.brand();
	}

	public static String getModel() {
		return DeviceInfo.model();
	}

	public static String getProduct() {
		return DeviceInfo.product();
	}

	public static String getHardware() {
		return DeviceInfo.hardware();
	}

	public static String getRomIdName() {
		return DeviceInfo.romIdName();
	}

	public static String getCountry() {
		return DeviceInfo.country();
	}

	public static String getOrientation(Context context) {
		return DeviceInfo.orientation(context);
	}

	public static String getAvailMemory(Context context) {
		return DeviceInfo.availMemory(context);
	}

	public static String getTotalMemory(Context context) {
		return DeviceInfo.totalMemory(context);
	}

	public static String getPlatform() {
		return DeviceInfo.platform();
	}

	public static String getTimeZone() {
		return DeviceInfo.timeZone();
	}

	public static boolean isNetConnect(Context ctx) {
		return NetUtil.isConnected(ctx);
	}

	/**
	 * Lookups by name: the drawable, layout and id variants fix the type string and search the
	 * context's own package.
	 */
	public static int getDrawableId(Context context, String iconName) {
		return getResourceId(context, iconName, "drawable");
	}
	
	public static int getResourceId(Context context, String name, String type) {
		// A null context returns -1 without calling the lookup, which also avoids calling
		// getPackageName on null.
		return context == null ? -1 : getResourceId(context, name, type, context.getPackageName());
	}

	/**
	 * This overload is the one that can look up a name in another package.
	 */
	public static int getResourceId(Context context, String name, String type, String packageName) {
		return AppInfo.getResourceIdInPackage(context, name, type, packageName);
	}

	public static int getLayoutId(Context context, String name) {
		return getResourceId(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getResourceId(context, name, "id");
	}

	/**
	 * The parameter setters and getters take the same name, key and mode arguments; the getters
	 * take a default value where the setters take the value to store.
	 */
	public static void setLongParam(Context ctx, String name, String key, long value,
			int mode) {
		ParamWriter.writeLong(ctx, name, key, value, mode);
	}

	public static void setStringParam(Context context, String name, String key,
			String value, int mode) {
		ParamWriter.writeString(context, name, key, value, mode);
	}

	public static long getLongParam(Context ctx, String name, String key,
			long value, int mode) {
		return ParamReader.readLong(ctx, name, key, value, mode);
	}

	public static String getStringParam(Context context, String name, String key, String defaultValue, int mode) {
		return ParamReader.readString(context, name, key, defaultValue, mode);
	}

	public static String getAppMd5(Context context) {
		return AppInfo.getMd5(context);
	}

	public static String getAppName(Context context) {
		return AppInfo.getName(context);
	}
	
	public static String getAppVersionName(Context context) {
		return AppInfo.getVersionName(context);
	}

	public static String getAppVersionCode(Context context) {
		return AppInfo.getVersionCode(context);
	}
	
	/**
	 * Returns the string "true" or "false" rather than a boolean, for callers that collect values
	 * as text.
	 */
	public static String isSystemApp(Context ctx) {
		return AppInfo.isSystemApp(ctx) ? STR_TRUE : STR_FALSE;
	}
	
	public static String getSignatureMd5(Context context) {
		return AppInfo.getSignatureMd5(context);
	}
	
	public static void logD(String msg) {
		Logger.d(msg);
	}
	
	public static void logE(String msg) {
		Logger.e(msg);
	}
	
	public static void logI(String msg) {
		Logger.i(msg);
	}
	
	public static String getUUID() {
		// The 36-character text of a random UUID minus its four hyphens leaves 32 hexadecimal
		// characters, e.g. 123e4567-e89b-12d3-a456-426614174000 becomes
		// 123e4567e89b12d3a456426614174000.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static boolean isStringEmpty(String str) {
		return StringUtil.isEmpty(str);
	}

	public static String getMD5String(String str) {
		return Md5Util.md5(str);
	}

	public static String getSHA(String str) {
		return ShaHasher.sha(str);
	}

	public static void setDebugMode(boolean flag) {
		Logger.setDebugMode(flag);
	}

	public static String getAppInstallDir(Context context) {
		return AppInfo.getInstallDir(context);
	}

	public static String getCurProcessName(Context ctx) {
		return AppInfo.getCurProcessName(ctx);
	}

	public static HttpResult httpPost(Context context, String url, String data, boolean encry) {
		// When encry is true the data goes through SecureHttpClient, otherwise through HttpClient;
		// both take the same context, url and data and return an HttpResult.
		return encry ? SecureHttpClient.post(context, url, data) : HttpClient.post(context, url, data);
	}

	/**
	 * The reflection helpers resolve class names through the ClassLoader the caller passes in, not
	 * through Ut's own loader.
	 */
	public static Class<?> getCls(ClassLoader loader, String name) {
		return ReflectUtil.forName(loader, name);
	}

	public static Object newInstance(ClassLoader loader, String className, Class<?>[] parameterTypes, Object[] parameters) {
		return ReflectUtil.newInstance(loader, className, parameterTypes, parameters);
	}

	/**
	 * Takes both a target object and a class name; parameterTypes selects the method, and args is
	 * varargs, so callers may list the arguments directly.
	 */
	public static Object invokeMethod(ClassLoader loader, Object obj, String name, String methodName, Class<?>[] parameterTypes, Object... args) {
		return ReflectUtil.invoke(loader, obj, name, methodName, parameterTypes, args);
	}

	public static String toJson(Object obj) {
		return JsonUtil.toJson(obj);
	}

	/**
	 * Generic over T, so the caller gets the requested class back without a cast.
	 */
	public static <T> T toBean(String json, Class<T> clazz) {
		return JsonUtil.fromJson(json, clazz);
	}
	
	public static String getWifiName(Context ctx) {
		return DeviceInfo.wifiName(ctx);
	}
	
	public static String getWifiPhIp(Context ctx) {
		return DeviceInfo.wifiPhIp(ctx);
	}
	
	public static String getWifiPhMac(Context ctx) {
		// Makes the same DeviceInfo.wifiMac call as getWifiMac, so both return the same value.
		return DeviceInfo.wifiMac(ctx);
	}
	
	public static void setSqliteOpenHandle(Context ctx,String dbName,int version,SQLiteOpenHandle openHandle) {
		// Forwards straight to DbOperations.open; nothing is stored in Ut.
		DbOperations.open(ctx, dbName, version, openHandle);
	}

}
