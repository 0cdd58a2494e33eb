/*
 * Robolectric tests for the main screen's person centre tab after signing in. The tests check that
 * the user's account is shown, and that each row starts the expected person module screen, found
 * through the intent the main activity started. The cloud exchange row is driven by handing its
 * screen's result back to the main activity, and the toast from the redemption reply is read.
 */
package com.bravora.modulemain.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.MainActivity;
import com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity;
import com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02;
import com.dalvafen.http.api.CloudController;
import com.dalvafen.http.api.OpenAPIManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idle;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.signIn;
import static com.generalcomp.yunshiyun.Screens.startNext;
import static com.generalcomp.yunshiyun.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The person centre tab of the main screen: the signed-in user and the rows opening the person
 * module's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {

    /**
     * Checks only the next started activity, so each row click must be followed by this before the
     * next click.
     */
    private static void assertOpens(MainActivity main, String className) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started for " + className, intent);
        assertEquals(className, intent.getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirScreens() {
        String account = "person@example.com";
        signIn(account, "secret1");
        MainActivity main = open("com.bravora.modulemain.activity.MainActivity", null);
        // The person centre list exists only after its tab is clicked.
        click(main.findViewById(R.id.main_person_center_ll));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.person_center_rv);

        View user = viewWithText(list, account);
        assertNotNull("the signed-in user is shown", user);
        click(list.findViewById(R.id.main_person_info_ll));
        assertOpens(main, "com.bradelor.moduleperson.activity.information.PersonalInformationActivity");

        click(list.findViewById(R.id.item_alert_ll));
        assertOpens(main, "com.bradelor.moduleperson.activity.alarm.MessageAlertActivity");

        // Labels found by text sit inside the clickable row, so the label's parent is clicked.
        click((View) viewWithText(list, main.getString(com.bravora.modulesrc.R.string.SRC_person_device_share)).getParent());
        assertOpens(main, "com.bradelor.moduleperson.activity.share.DeviceShareManageActivity");

        click((View) viewWithText(list, main.getString(com.bravora.modulesrc.R.string.SRC_person_system_message)).getParent());
        assertOpens(main, "com.bradelor.moduleperson.activity.systemmessage.SystemMessageActivity");
    }

    private static RecyclerView personCentre() {
        // Signs in and opens the person centre tab, returning its list; the list's context is the
        // main activity.
        signIn("store@example.com", "secret1");
        MainActivity main = open("com.bravora.modulemain.activity.MainActivity", null);
        click(main.findViewById(R.id.main_person_center_ll));
        return (RecyclerView) main.findViewById(R.id.person_center_rv);
    }

    @Test
    public void storeTileLoadsTheStorePage() {
        click(personCentre().findViewById(R.id.item_cloud_store_ll));
        CloudStoreActivity02 store = startNext(CloudStoreActivity02.class);
        // The store screen's web view must have loaded a page with path "/cloud/store", and its
        // error layout stays hidden.
        Uri page = Uri.parse(shadowOf((WebView) store.findViewById(com.bradelor.moduleperson.R.id.cloud_store_wv)).getLastLoadedUrl());
        assertEquals("/cloud/store", page.getPath());
        assertEquals(View.GONE, store.findViewById(com.bradelor.moduleperson.R.id.webView_error_ll).getVisibility());
    }

    @Test
    public void exchangedCodeIsRedeemedOnce() {
        RecyclerView list = personCentre();
        MainActivity main = (MainActivity) list.getContext();
        String code = OpenAPIManager.getInstance().getCloudController().issueExchangeCode();
        // The same issued code is redeemed twice. The first round expects the success toast, and
        // the second expects the failure toast with CloudController.ERROR_EXCHANGE_CODE.
        for (String answer : new String[]{"Code redeemed", "Request failed (error " + CloudController.ERROR_EXCHANGE_CODE + ")"}) {
            click((View) viewWithText(list, main.getString(com.bravora.modulesrc.R.string.SRC_person_cloud_exchange)).getParent());
            ShadowActivity.IntentForResult exchange = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(CloudExchangeActivity.class.getName(), exchange.intent.getComponent().getClassName());
            // The exchange screen is not run; its result, carrying the code under
            // "ExchangeResult", is handed straight to the main activity.
            shadowOf(main).receiveResult(exchange.intent, Activity.RESULT_OK, new Intent().putExtra("ExchangeResult", code));
            // The toast is read only after idle(), once the redemption reply has been handled.
            idle();
            assertEquals(answer, ShadowToast.getTextOfLatestToast());
        }
    }
}
