/*
 * Minimal model for the base contract: it only hands the repository manager to BaseModel and
 * declares no request methods of its own.
 */
package vip.uptime.client.app.modules.user.model;

import vip.uptime.c.app.modules.user.contract.BaseContract;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 基础
 */
@FragmentScope
public class UserModel extends BaseModel implements BaseContract.BaseModel2 {

    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
