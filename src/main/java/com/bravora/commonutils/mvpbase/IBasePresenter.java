package com.bravora.commonutils.mvpbase;

/**
 * The presenter side of a model-view-presenter pair, working for a view of type V.
 */
public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);

    void detachView();
}
