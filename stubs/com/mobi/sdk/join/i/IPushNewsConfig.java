package com.mobi.sdk.join.i;

/**
 * Stand-in for the maker's join SDK config type IPushNewsConfig: the services it configures are not
 * here, so it has no members.
 */
public interface IPushNewsConfig {
}
