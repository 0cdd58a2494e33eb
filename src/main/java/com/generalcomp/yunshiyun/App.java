package com.generalcomp.yunshiyun;

import android.app.Application;

import com.chenenyu.router.ModulePersonRouteTable;
import com.chenenyu.router.Router;

/**
 * The app's Application: registers the modules' route tables at start.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Router.handleRouteTable(new ModulePersonRouteTable());
    }
}
