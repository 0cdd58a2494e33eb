package com.generalcomp.yunshiyun;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, under Robolectric (README: mvn -B test -Dtest=AppStart ...): the
 * launcher, the splash ad running out, the login screen, signing up and in there, the main screen.
 * Prints what each screen shows. Not a test of its own: the name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void start() {
        Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        Activity screen = show(launch);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        screen = show(shadowOf(mApp).getNextStartedActivity());
        EditText account = screen.findViewById(R.id.user_name_edt);
        EditText password = screen.findViewById(R.id.user_pwd_edt);
        account.setText("visitor@example.com");
        password.setText("secret1");
        System.out.println("-- types an account and password, taps register, then log in");
        Screens.click(screen, R.id.register_ll);
        Screens.idleFor(1000);
        Screens.click(screen, R.id.confirm_btn);
        Screens.idleFor(1000);

        show(shadowOf(mApp).getNextStartedActivity());
    }

    private Activity show(Intent intent) {
        Activity activity = Screens.start(intent);
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "   ");
        return activity;
    }

    /** The texts of the visible views, as a user reads them. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + (view instanceof EditText ? "[" + shown + "]" : shown));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
