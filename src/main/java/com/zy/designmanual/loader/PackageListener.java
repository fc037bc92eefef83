/*
 * Receives the installed-package list from PackageLoadTask, which may be null.
 */
package com.zy.designmanual.loader;

import java.util.List;

public interface PackageListener {

    void onPackagesLoaded(@SuppressWarnings("rawtypes") List packages);
}
