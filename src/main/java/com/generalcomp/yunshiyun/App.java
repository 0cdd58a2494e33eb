package com.generalcomp.yunshiyun;

import android.app.Application;
import android.util.Log;

import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

/**
 * The app's Application: registers the modules' route tables at start.
 */
public class App extends Application {

    // the modules' tables, loaded by name as the router library loads its generated tables
    private static final String[] ROUTE_TABLES = {
            "com.chenenyu.router.ModuleMainRouteTable",
            "com.chenenyu.router.ModulePersonRouteTable",
            "com.chenenyu.router.ModuleLoginRouteTable",
            "com.chenenyu.router.ModuleDeviceRouteTable",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        for (String table : ROUTE_TABLES) {
            try {
                Router.handleRouteTable((RouteTable) Class.forName(table).newInstance());
            } catch (ReflectiveOperationException e) {
                Log.e("App", "route table " + table + " not loaded", e);
            }
        }
    }
}
