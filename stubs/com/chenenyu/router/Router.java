/*
 * Stand-in for the router library (the library is not served). Route tables are registered with
 * handleRouteTable; build(key) resolves the key through them and go(context) starts that Activity
 * with the extras, for a result when a request code is given and the context is an Activity;
 * go(fragment) starts it for the fragment's result. An unknown key starts nothing and logs the key.
 */
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes are found only by exact key in one static map filled by handleRouteTable, and no route
 * matcher or interceptor runs before the Activity starts, unlike the router library, which has
 * both.
 */
public final class Router {
    private static final String TAG = "Router";
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    private Router() {
    }

    public static void handleRouteTable(RouteTable table) {
        table.handle(ROUTES);
    }

    public static Class<?> resolve(String key) {
        return ROUTES.get(key);
    }

    public static Builder build(String key) {
        return new Builder(key);
    }

    public static final class Builder {
        private final String key;
        private final Bundle extras = new Bundle();
        private int requestCode = -1;

        Builder(String key) {
            this.key = key;
        }

        public Builder with(Bundle bundle) {
            if (bundle != null) {
                extras.putAll(bundle);
            }
            return this;
        }

        public Builder with(String name, Object value) {
            if (value == null) {
                extras.putString(name, null);
            } else if (value instanceof String) {
                extras.putString(name, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(name, (Integer) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(name, (Boolean) value);
            } else if (value instanceof Long) {
                extras.putLong(name, (Long) value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(name, (Parcelable) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(name, (Serializable) value);
            } else {
                throw new IllegalArgumentException("unsupported extra " + name + ": " + value.getClass());
            }
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void go(Context context) {
            Class<?> target = ROUTES.get(key);
            if (target == null) {
                Log.w(TAG, "no route for " + key);
                return;
            }
            Intent intent = new Intent(context, target).putExtras(extras);
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }

        public void go(Fragment fragment) {
            Class<?> target = ROUTES.get(key);
            if (target == null) {
                Log.w(TAG, "no route for " + key);
                return;
            }
            fragment.startActivityForResult(new Intent(fragment.getContext(), target).putExtras(extras), requestCode);
        }
    }
}
