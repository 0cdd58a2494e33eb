package com.bravora.commonutils.mvpbase;

/**
 * The view side of a model-view-presenter pair.
 */
public interface IBaseView {
}
