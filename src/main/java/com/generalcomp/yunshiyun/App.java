/*
 * Registers the route tables of the main, person, login and device modules with Router once at
 * process start, so Router can resolve routes into any of these modules.
 */
package com.generalcomp.yunshiyun;

import android.app.Application;

import com.chenenyu.router.ModuleDeviceRouteTable;
import com.chenenyu.router.ModuleLoginRouteTable;
import com.chenenyu.router.ModuleMainRouteTable;
import com.chenenyu.router.ModulePersonRouteTable;
import com.chenenyu.router.Router;

/**
 * The app's Application: registers the modules' route tables at start.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Router.handleRouteTable(new ModuleMainRouteTable());
        Router.handleRouteTable(new ModulePersonRouteTable());
        Router.handleRouteTable(new ModuleLoginRouteTable());
        Router.handleRouteTable(new ModuleDeviceRouteTable());
    }
}
