// Stand-in for the camera SDK's player (com.dalvafen.bussiness, not available): the render and
// gesture callbacks of the player surface.
package com.dalvafen.bussiness.player.listener;

import com.dalvafen.bussiness.player.RenderPipe;

public interface OnRenderChangedListener {

    void onRenderInit(RenderPipe renderPipe);

    void onFrameSizeChange(int width);

    void onScreenVisibilityChanged(int screenMode, int[] index, int[] deviceId, int[] channel);

    void onSelectScreenChanged(boolean hasMore, int index, int channel);

    void onCruiseStop();

    void onPageChanged(int index, int channel, int latticeCount, int totalPage);

    void onScroll(int direction);

    void onScaleZoomBack(float fromScale, float toScale, float displayAspect);

    void onSingleClicked(int screenMode, int index, int channel, int visibleCount);

    void onDoubleClicked(int screenMode, int index, int channel, int latticeCount);
}
