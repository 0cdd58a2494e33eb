package com.bravora.modulemain.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.generalcomp.yunshiyun.Screens.click;
import static com.generalcomp.yunshiyun.Screens.open;
import static com.generalcomp.yunshiyun.Screens.signIn;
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
        click(main.findViewById(R.id.main_person_center_ll));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.person_center_rv);

        View user = viewWithText(list, account);
        assertNotNull("the signed-in user is shown", user);
        click(list.findViewById(R.id.main_person_info_ll));
        assertOpens(main, "com.bradelor.moduleperson.activity.information.PersonalInformationActivity");

        click(list.findViewById(R.id.item_alert_ll));
        assertOpens(main, "com.bradelor.moduleperson.activity.alarm.MessageAlertActivity");

        click((View) viewWithText(list, main.getString(com.bravora.modulesrc.R.string.SRC_person_device_share)).getParent());
        assertOpens(main, "com.bradelor.moduleperson.activity.share.DeviceShareManageActivity");

        click((View) viewWithText(list, main.getString(com.bravora.modulesrc.R.string.SRC_person_system_message)).getParent());
        assertOpens(main, "com.bradelor.moduleperson.activity.systemmessage.SystemMessageActivity");
    }
}
