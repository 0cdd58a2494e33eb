// Stand-in for Baidu maps (com.baidu.mapapi, not available): the state of a map (centre and zoom);
// nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private MapStatus mStatus = new MapStatus(new LatLng(0, 0), 12f);

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mStatus = update.apply(mStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }
}
