package com.bravora.modulemain.mvpdisplay.view;

import com.bravora.commonutils.mvpbase.IBaseView;

/**
 * A view of the display that plays video: the display's own calls plus the presenter's view
 * contract.
 */
public interface IPlayView extends IBaseView, IDisplayView {
}
