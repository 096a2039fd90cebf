/*
 * Kept at runtime so that the router can read path() by reflection from activity classes.
 */
package com.hopenebula.obf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路由路径，标在 Activity 上，Router.init 时从清单中的 Activity 收集
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RoutePath {
    String path();
}
