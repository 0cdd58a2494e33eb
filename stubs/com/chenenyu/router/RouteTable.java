/*
 * Stand-in for the router library's RouteTable (the library is not served): a module's table puts
 * its route keys and their Activity classes into the shared map.
 */
package com.chenenyu.router;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
