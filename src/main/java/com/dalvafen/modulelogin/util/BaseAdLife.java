/*
 * Defines the steps an ad splash must handle: the hosting activity forwards its lifecycle, key,
 * result and permission callbacks here and calls showSplash to start. Results come back through
 * one listener kept statically. onClick is empty unless a subclass overrides it.
 */
package com.dalvafen.modulelogin.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

public abstract class BaseAdLife {

    /**
     * Static, so setAdvertListener on any instance replaces the listener for every instance, and
     * clearing it anywhere silences all of them.
     */
    protected static AdListener sAdListener;

    public final void setAdvertListener(AdListener listener){
        sAdListener = listener;
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void showSplash();

    public abstract void onStop();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public void onClick(){

    }
}
