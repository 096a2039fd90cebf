/*
 * Empty final class that declares no fields, methods or behavior.
 */
package app.ad.lockscreen;

public final class ResourceStub {
}
