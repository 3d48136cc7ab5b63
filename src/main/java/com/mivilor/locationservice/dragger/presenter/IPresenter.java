/*
 * Lifecycle contract for IView presenters: cancel requests, then destroy.
 */
package com.mivilor.locationservice.dragger.presenter;

import com.mivilor.locationservice.view.IView;

public interface IPresenter<T extends IView> {
    void cancelAllRequest();

    void destroy();
}
