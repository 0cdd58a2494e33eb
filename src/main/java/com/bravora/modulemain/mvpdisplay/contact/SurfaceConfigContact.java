package com.bravora.modulemain.mvpdisplay.contact;

import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.modulemain.mvpdisplay.view.IDisplayView;

/**
 * Contract of the screen that owns the video surface; its parts forward their display calls to
 * it.
 */
public class SurfaceConfigContact {

    public interface IView extends IDisplayView {

        void onRenderInit(RenderPipe renderPipe);
    }
}
