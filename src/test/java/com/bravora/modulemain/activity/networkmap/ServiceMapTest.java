/*
 * Tests the service map: the provider registration form with its checks and audit cycle, and the
 * map's city search, which lists only reviewed providers. Providers come either from the form or
 * straight from the network map controller. Review results are set through reviewServiceProvider,
 * and the screens are reopened afterwards to read the new state. Screens open by route key, which
 * is the package prefix plus the class name, and the next screens are taken with startNext.
 */
package com.bravora.modulemain.activity.networkmap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.pojo.networkmap.ServiceProviderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.idle;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.row;
import static com.generalcomp.yunshiyun.Screens.signIn;
import static com.generalcomp.yunshiyun.Screens.startNext;
import static com.generalcomp.yunshiyun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service map as the user reaches it: registering as a provider (the form's required fields
 * checked with their messages), the registration's audit state, and the map's provider search
 * with a provider's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceMapTest {

    /**
     * Package prefix of the route keys. route appends the simple class name, so the key is the
     * full class name.
     */
    private static final String ROUTE = "com.bravora.modulemain.activity.networkmap.";

    /**
     * Reads started intents from the application's shadow, so a start from any screen is seen.
     * Each call consumes one intent.
     */
    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T route(Class<T> cls) {
        return open(ROUTE + cls.getSimpleName(), null);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void registrationChecksItsFieldsAndFollowsTheAudit() {
        signIn("map_user", "secret1");
        SelectServiceRegTypeActivity type = route(SelectServiceRegTypeActivity.class);
        // Registering with no role chosen is refused with a toast. Choosing the provider role
        // first lets registration go on to the form.
        click(type, R.id.regest_tv);
        assertEquals(str(R.string.netmap_choose_role), ShadowToast.getTextOfLatestToast());
        click(type, R.id.provider_ll);
        click(type, R.id.regest_tv);
        ServiceProviderRegestActivity form = startNext(ServiceProviderRegestActivity.class);

        // Nothing filled in: each required field says what it lacks, and nothing is sent.
        click(form, R.id.submit_tv);
        assertEquals(str(R.string.netmap_error_store_name), text(form, R.id.error_name_tips_ev));
        assertEquals(str(R.string.netmap_error_address), text(form, R.id.error_address_tips_ev));
        assertEquals(str(R.string.netmap_error_service_content), text(form, R.id.error_desp_tips_ev));
        // A null intent shows that the form moved nowhere.
        assertNull(nextIntent());

        form.editNameEv.setText("Lens Shop");
        form.editPhoneEv.setText("12345");
        click(form, R.id.edit_address_tv);
        // The address picker is started for a result, and the same start is checked and consumed
        // from the application's list. The result is then fed back with an address and
        // coordinates, as the picker would return them.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SelectAddressActivity.class.getName(), nextIntent().getComponent().getClassName());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(SelectAddressActivity.RESULT_ADDRESS, "1 Harbour Road, Qingdao")
                .putExtra(SelectAddressActivity.RESULT_LATITUDE, 36.06)
                .putExtra(SelectAddressActivity.RESULT_LONGITUDE, 120.38));
        click(form, R.id.edit_time_tv);
        // the opening time, then the closing time, as offered
        click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting both pickers unchanged keeps their offered times, 09:00 and 18:00.
        assertEquals("09:00-18:00", text(form, R.id.edit_time_tv));
        click(form, R.id.edit_work_year_tv);
        // Picks the fifth entry of the work-years list.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(4);
        form.desp2Cb.setChecked(true);

        // A bad phone number is the one field refused.
        click(form, R.id.submit_tv);
        // With every other field filled, only the phone error shows and the name error is hidden.
        assertEquals(str(SrcStringManager.SRC_register_error_numberFormatFail), text(form, R.id.error_phone_tips_ev));
        assertEquals(View.GONE, form.errorNameTipsTv.getVisibility());
        assertNull(nextIntent());

        // A valid number lets the submit open the audit record, which is under review and carries
        // the entered name.
        form.editPhoneEv.setText("13800138000");
        click(form, R.id.submit_tv);
        AuditRecordsActivity record = startNext(AuditRecordsActivity.class);
        assertEquals(str(SrcStringManager.SRC_Service_map_Under_review), text(record, R.id.status_tv));
        assertEquals("Lens Shop", text(record, R.id.name_tv));

        // The reviewer rejects it: the map's "my registration" shows the reply, and an edit goes
        // back under review under the same id.
        int serviceId = ServiceProviderRegestActivity.getMyServiceId(record);
        VRCamOpenApi.getInstance().reviewServiceProvider(serviceId, 2, "The picture is missing");
        NetWorkMapActivity map = route(NetWorkMapActivity.class);
        // The map's title button opens the user's own audit record.
        click(map, R.id.common_title_map_fl);
        record = startNext(AuditRecordsActivity.class);
        assertEquals(str(SrcStringManager.SRC_Service_map_not_pass), text(record, R.id.status_tv));
        assertEquals("The picture is missing", text(record, R.id.reply_content_tv));
        click(record, R.id.edit_or_view_tv);
        form = startNext(ServiceProviderRegestActivity.class);
        // The edit form comes back filled with the earlier registration.
        assertEquals("1 Harbour Road, Qingdao", text(form, R.id.edit_address_tv));
        click(form, R.id.submit_tv);
        record = startNext(AuditRecordsActivity.class);
        // Resubmitting keeps the same service id and returns the record to under review.
        assertEquals(serviceId, ServiceProviderRegestActivity.getMyServiceId(record));
        assertEquals(str(SrcStringManager.SRC_Service_map_Under_review), text(record, R.id.status_tv));
    }

    /**
     * Registers a provider straight through the network map controller, without the form, then
     * applies the review status only when it is above 0. The id is caught in a one-element array
     * because a lambda can only change the contents of an effectively final holder. idle() runs
     * the callback before the id is read.
     */
    private static int register(String name, String address, int reviewStatus) {
        ServiceProviderInfo info = new ServiceProviderInfo();
        info.setRole_type(1);
        info.setName(name);
        info.setAddress(address);
        info.setMobile("13900139000");
        info.setLatitude("24.48");
        info.setLongitude("118.09");
        final int[] id = new int[1];
        OpenAPIManager.getInstance().getNetworkMapController().registerServiceProvider("t", info,
                com.dalvafen.http.pojo.networkmap.MapBaseInfo.class,
                (code, result, e) -> id[0] = result.getData().getService_id());
        idle();
        if (reviewStatus > 0) {
            VRCamOpenApi.getInstance().reviewServiceProvider(id[0], reviewStatus, "");
        }
        return id[0];
    }

    /**
     * Opens the city picker for a result and consumes its started intent. It then returns the city
     * name as the result and idles so the map's search completes.
     */
    private static void chooseCity(NetWorkMapActivity map, String city) {
        click(map, R.id.search_city_ll);
        Intent pick = shadowOf(map).getNextStartedActivityForResult().intent;
        nextIntent();
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(NetWorkMapActivity.RESULT_CITY_NAME, city));
        idle();
    }

    @Test
    public void mapListsTheCitysReviewedProvidersAndOpensTheirDetail() {
        register("Harbour Cameras", "1 Harbour Road, Xiamen", 1);
        register("Pending Cameras", "3 Hill Lane, Xiamen", 0);
        register("Rejected Cameras", "5 Sea View, Xiamen", 2);
        register("River Repairs", "2 River Street, Fuzhou", 1);
        NetWorkMapActivity map = route(NetWorkMapActivity.class);

        // Lower-case "xiamen" still finds the Xiamen providers. Of the three, only the one
        // reviewed with status 1 is listed, and the Fuzhou provider is left out.
        chooseCity(map, "xiamen");
        assertEquals(1, map.mRecyclerView.getAdapter().getItemCount());
        click(row(map.mRecyclerView, 0));
        ServiceProviderDetailActivity detail = startNext(ServiceProviderDetailActivity.class);
        assertEquals("Harbour Cameras", text(detail, R.id.name_tv));
        assertEquals("1 Harbour Road, Xiamen", text(detail, R.id.address_tv));

        // A city with no providers shows the no-data view together with the contact view.
        chooseCity(map, "Nowhere");
        assertEquals(View.VISIBLE, map.nodataLl.getVisibility());
        assertEquals(View.VISIBLE, map.mContactSv.getVisibility());
    }

    @Test
    public void mapTabSearchListsReviewedProviders() {
        // One reviewed and one unreviewed provider. The map tab's search must list only the
        // reviewed one.
        register("Tab Cameras", "8 Tab Road, Xiamen", 1);
        register("Tab Pending", "9 Tab Road, Xiamen", 0);
        MainActivity main = open("com.bravora.modulemain.activity.MainActivity", null);
        click(main, R.id.map_ll);
        click(main, R.id.search_provider_iv);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertNotNull(row(list, "Tab Cameras"));
        assertNull(row(list, "Tab Pending"));
    }
}
