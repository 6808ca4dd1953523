/*
 * Empty model and view interfaces that only extend the core MVP IModel and IView.
 */
package vip.uptime.c.app.modules.user.contract;

import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface BaseContract {
    interface BaseModel2 extends IModel{}
    interface BaseView extends IView{}
}
