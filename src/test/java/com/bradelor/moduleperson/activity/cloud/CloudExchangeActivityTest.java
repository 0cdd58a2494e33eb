package com.bradelor.moduleperson.activity.cloud;

import static com.bradelor.moduleperson.PersonScreens.click;
import static com.bradelor.moduleperson.PersonScreens.open;
import static com.bradelor.moduleperson.PersonScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.bradelor.moduleperson.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudExchangeActivityTest {

    private static final String KEY = "com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity";

    @Test
    public void qrCodeInPickedImageIsReturnedAsExchangeResult() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("REDEEM-2024-0001", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "redeem.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        final CloudExchangeActivity activity = open(KEY, null);
        click(activity, R.id.add_manully_ll);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("REDEEM-2024-0001", shadowOf(activity).getResultIntent().getStringExtra("ExchangeResult"));
    }

    @Test
    public void manualInputRefusesEmptyCodeAndReturnsTypedOne() throws Exception {
        CloudExchangeActivity exchange = open(KEY, null);
        click(exchange, R.id.common_title_right2_fl);
        ShadowActivity.IntentForResult started = shadowOf(exchange).getNextStartedActivityForResult();
        QrCodeInputActivity input = Robolectric.buildActivity(QrCodeInputActivity.class, started.intent).setup().get();

        click(input, R.id.confirm_btn);
        assertFalse(input.isFinishing());

        ((EditText) input.findViewById(R.id.input_edt)).setText("ABCD-1234");
        click(input, R.id.confirm_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        shadowOf(exchange).receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("ABCD-1234", shadowOf(exchange).getResultIntent().getStringExtra("ExchangeResult"));
    }
}
