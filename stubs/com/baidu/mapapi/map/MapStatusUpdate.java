// Stand-in for Baidu maps (com.baidu.mapapi, not available): a change of a map's centre and/or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    /** Zoom levels of the Baidu map. */
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    private final LatLng mTarget;
    private final Float mZoom;
    private final float mZoomBy;

    MapStatusUpdate(LatLng target, Float zoom, float zoomBy) {
        mTarget = target;
        mZoom = zoom;
        mZoomBy = zoomBy;
    }

    MapStatus apply(MapStatus status) {
        LatLng target = mTarget != null ? mTarget : status.target;
        float zoom = mZoom != null ? mZoom : status.zoom + mZoomBy;
        return new MapStatus(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }
}
