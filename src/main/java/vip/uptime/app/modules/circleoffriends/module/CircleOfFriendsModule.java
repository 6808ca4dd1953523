/*
 * Holds the view passed at construction and exposes it and the concrete model under the
 * DynamicContract interfaces.
 */
package vip.uptime.app.modules.circleoffriends.module;

import vip.uptime.app.modules.circleoffriends.model.CircleOfFriendsModel;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract;
import vip.uptime.core.di.scope.FragmentScope;

public class CircleOfFriendsModule {
    /**
     * Accepted even if null, but a null view then fails the view factory's null check on the first
     * get.
     */
    private DynamicContract.DynamicView view;

    public CircleOfFriendsModule(DynamicContract.DynamicView view) {
        this.view = view;
    }

    @FragmentScope
    DynamicContract.DynamicView provideView() {
        return this.view;
    }

    @FragmentScope
    DynamicContract.DynamicModel provideModel(CircleOfFriendsModel model) {
        return model;
    }
}
