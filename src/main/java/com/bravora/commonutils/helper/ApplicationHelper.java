package com.bravora.commonutils.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's context and the screens that registered themselves, so that code without a
 * Context (the caches, FileUtil) can reach the app's storage.
 */
public class ApplicationHelper {

    private static ApplicationHelper sInstance;

    private final List<Activity> mActivityList = new ArrayList<>();

    private ApplicationHelper() {
    }

    public static synchronized ApplicationHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ApplicationHelper();
        }
        return sInstance;
    }

    /**
     * The running Application, asked of the process's ActivityThread each time (the app's code
     * has no other place that hands it over).
     */
    public Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    public void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }
}
