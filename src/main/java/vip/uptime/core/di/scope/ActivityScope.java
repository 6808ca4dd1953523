package vip.uptime.core.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of the bindings that live as long as one activity's component.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
