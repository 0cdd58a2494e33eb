/*
 * Exercises Ut's static helpers under Robolectric: digests and ciphers, screen and app facts,
 * parameters kept in named files, resource ids by name, JSON, reflection, and an HTTP POST against
 * a local server. Each test builds what it needs, so tests share only the application context.
 */
package com.mirimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.generalcomp.yunshiyun.R;
import com.mirimex.common.bean.HttpResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class UtTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Fields are package-private without accessors, so the JSON round trip must read and write the
     * fields directly.
     */
    public static class Bean {
        String name;
        int count;
    }

    @Test
    public void hashesAndCodecs() {
        // Digests come back as lowercase hex: 32 characters for MD5, 40 for SHA.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Ut.getMD5String("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Ut.getSHA("abc"));
        assertEquals("hello", new String(Ut.decode("aGVsbG8=")));
        String cipher = Ut.encry_RC4_string("secret text");
        assertNotEquals("secret text", cipher);
        assertEquals("secret text", Ut.decry_RC4_string(cipher));
        // Input that decry_RC4_string cannot decode gives null rather than an exception.
        assertNull(Ut.decry_RC4_string("not base64!"));
        assertEquals("", Ut.deCode(""));
        // 32 lowercase hex digits, so the UUID carries no dashes.
        assertTrue(Ut.getUUID().matches("[0-9a-f]{32}"));
    }

    @Test
    @Config(qualifiers = "port-xhdpi")
    public void deviceAndAppInfo() {
        // port-xhdpi gives density 2.0, so 10 dip becomes 10 × 2 = 20 px.
        assertEquals(20, Ut.dip2px(ctx, 10));
        assertEquals("portrait", Ut.getOrientation(ctx));
        assertEquals("2.0", Ut.getDeviceDesity(ctx));
        // The level comes back as text and equals the SDK the runner emulates, here 35.
        assertEquals("35", Ut.getAndroidLevel());
        assertEquals(ctx.getString(R.string.app_name), Ut.getAppName(ctx));
        assertEquals("false", Ut.isSystemApp(ctx));
        assertEquals(ctx.getPackageName(), Ut.getCurProcessName(ctx));
        assertTrue(Ut.getCurrentUtcTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void paramsStoredAndReadBack() {
        Ut.setLongParam(ctx, "lib_prefs", "count", 42L, Context.MODE_PRIVATE);
        Ut.setStringParam(ctx, "lib_prefs", "name", "cam", Context.MODE_PRIVATE);
        assertEquals(42L, Ut.getLongParam(ctx, "lib_prefs", "count", -1L, Context.MODE_PRIVATE));
        assertEquals("cam", Ut.getStringParam(ctx, "lib_prefs", "name", null, Context.MODE_PRIVATE));
        // A key never stored yields the default passed in.
        assertEquals("none", Ut.getStringParam(ctx, "lib_prefs", "other", "none", Context.MODE_PRIVATE));
    }

    @Test
    public void resourceIdsByName() throws Exception {
        // Any field will do; the first of each R class is taken, and its value is compared with
        // the lookup by its name.
        Field id = R.id.class.getFields()[0];
        Field layout = R.layout.class.getFields()[0];
        Field drawable = R.drawable.class.getFields()[0];
        assertEquals(id.getInt(null), Ut.getId(ctx, id.getName()));
        assertEquals(layout.getInt(null), Ut.getLayoutId(ctx, layout.getName()));
        assertEquals(drawable.getInt(null), Ut.getDrawableId(ctx, drawable.getName()));
        // An unknown name gives 0 rather than failing.
        assertEquals(0, Ut.getId(ctx, "no_such_id"));
    }

    @Test
    public void jsonRoundTrip() {
        Bean bean = new Bean();
        bean.name = "cam";
        bean.count = 3;
        Bean back = Ut.toBean(Ut.toJson(bean), Bean.class);
        assertEquals("cam", back.name);
        assertEquals(3, back.count);
        // Malformed JSON yields null.
        assertNull(Ut.toBean("{not json", Bean.class));
    }

    @Test
    public void reflection() {
        ClassLoader loader = getClass().getClassLoader();
        assertEquals(StringBuilder.class, Ut.getCls(loader, "java.lang.StringBuilder"));
        Object sb = Ut.newInstance(loader, "java.lang.StringBuilder", new Class<?>[] {String.class},
                new Object[] {"ab"});
        // With a target object the class name is passed empty; append changes sb in place, so the
        // result shows in sb.
        Ut.invokeMethod(loader, sb, "", "append", new Class<?>[] {String.class}, "c");
        assertEquals("abc", sb.toString());
        // With a null target the class name picks the static method; the returned boxed Integer
        // equals the expected 42.
        assertEquals(42, Ut.invokeMethod(loader, null, "java.lang.Integer", "parseInt",
                new Class<?>[] {String.class}, "42"));
        assertNull(Ut.getCls(loader, "no.such.Cls"));
    }

    @Test
    public void httpPostToLocalServer() throws Exception {
        final String[] received = new String[1];
        // Port 0 lets the system pick a free port, read back from getAddress to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = readAll(exchange.getRequestBody());
                received[0] = new String(body, "UTF-8");
                // The handler echoes the body it got, with 200 for POST and 405 for any other
                // method, and records the body for the secure check.
                exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
        try {
            HttpResult plain = Ut.httpPost(ctx, url, "{\"a\":1}", false);
            assertEquals(200, plain.code);
            assertEquals("{\"a\":1}", plain.data);

            HttpResult secure = Ut.httpPost(ctx, url, "{\"a\":1}", true);
            // With the flag set, the body sent equals encry_RC4_string of the plain text, and the
            // echoed cipher comes back as plain text in data.
            assertEquals(Ut.encry_RC4_string("{\"a\":1}"), received[0]);
            assertEquals("{\"a\":1}", secure.data);

            // A connection refused on port 1 is reported as code -1.
            assertEquals(-1, Ut.httpPost(ctx, "http://127.0.0.1:1/none", "x", false).code);
        } finally {
            // Stops the server even when an assertion fails, freeing the port.
            server.stop(0);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Reads until read returns -1 at end of stream, at most 1024 bytes per pass.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
