/*
 * Robolectric tests of the two ways the cloud code exchange screen gets a code back to its caller:
 * decoding a QR code in a picked image, and typing it into a separate input screen. Both end by
 * checking that the result intent carries the code under the ExchangeResult extra. The class runs
 * in native graphics mode, so bitmaps are drawn for real.
 */
package com.bradelor.moduleperson.activity.cloud;

import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bradelor.moduleperson.R;
import com.generalcomp.yunshiyun.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudExchangeActivityTest {

    /**
     * Activity class name passed to the shared open helper.
     */
    private static final String KEY = "com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity";

    @Test
    public void qrCodeInPickedImageIsReturnedAsExchangeResult() throws Exception {
        // Grants storage write permission on the application before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        final CloudExchangeActivity activity = open(KEY, null);
        click(activity, R.id.add_manully_ll);
        // Tapping the manual add row must start an activity for result; that request is taken from
        // the shadow so it can be answered below.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Answers with an image uri made by qrPicture for the given text, as if the user chose it
        // in the content chooser; passing the same intent back matches the started request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Screens.qrPicture("REDEEM-2024-0001")));
        // Waits until the activity is finishing instead of reading its result right away.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("REDEEM-2024-0001", shadowOf(activity).getResultIntent().getStringExtra("ExchangeResult"));
    }

    @Test
    public void manualInputRefusesEmptyCodeAndReturnsTypedOne() throws Exception {
        CloudExchangeActivity exchange = open(KEY, null);
        click(exchange, R.id.common_title_right2_fl);
        ShadowActivity.IntentForResult started = shadowOf(exchange).getNextStartedActivityForResult();
        // Starts the input screen from the very intent the exchange screen requested, so it gets
        // the same extras.
        QrCodeInputActivity input = Screens.start(started.intent);

        click(input, R.id.confirm_btn);
        // An empty field must leave the input screen open.
        assertFalse(input.isFinishing());

        ((EditText) input.findViewById(R.id.input_edt)).setText("ABCD-1234");
        click(input, R.id.confirm_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // Hands the input screen's result code and intent back to the exchange screen, as the
        // framework does on return.
        shadowOf(exchange).receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("ABCD-1234", shadowOf(exchange).getResultIntent().getStringExtra("ExchangeResult"));
    }
}
