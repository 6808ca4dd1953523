package vip.uptime.core.mvp;

/**
 * Marker of a model: the contracts' Model interfaces extend it.
 */
public interface IModel {
}
