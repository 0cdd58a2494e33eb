package com.chenenyu.router;

import com.dalvafen.modulelogin.activity.ThirdLoginActivity;

import java.util.Map;

/**
 * Fills the shared route map with the login module's routed screens.
 */
public class ModuleLoginRouteTable implements RouteTable {

    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("com.dalvafen.modulelogin.activity.ThirdLoginActivity", ThirdLoginActivity.class);
    }
}
