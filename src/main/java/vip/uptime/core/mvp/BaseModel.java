package vip.uptime.core.mvp;

import vip.uptime.core.integration.IRepositoryManager;

/**
 * Base of the models: they obtain their Retrofit services from the repository manager.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }
}
