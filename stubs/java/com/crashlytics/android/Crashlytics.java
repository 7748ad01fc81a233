// Stand-in for Crashlytics' Crashlytics kit (no registry serves it): the kit object handed to
// Fabric.with, which logs it.
package com.crashlytics.android;

public class Crashlytics {
}
