/*
 * Reads the device's installed packages, with signature info, on a background thread and hands the
 * list to the listener on the UI thread. The PackageManager is fetched once in the constructor and
 * used by doInBackground; onPreExecute adds nothing.
 */
package com.zy.designmanual.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.List;

public final class PackageLoadTask extends AsyncTask<Object, Object, Object> {
    private PackageListener listener;
    private PackageManager packageManager;
    private Context context;

    /**
     * Leaves packageManager null, so the lookup throws, is caught, and a null list results.
     */
    public PackageLoadTask() {
    }

    public PackageLoadTask(PackageListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * 加载安装的apk
     */
    private List<PackageInfo> loadInstalledPackages() {
        List<PackageInfo> packages = null;
        try {
            // GET_SIGNATURES fills each PackageInfo's signatures along with the basic package
            // details.
            packages = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packages;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadInstalledPackages();
    }

    @Override
    protected final void onPostExecute(Object o) {
        @SuppressWarnings("unchecked")
        List<PackageInfo> packages = (List<PackageInfo>) o;
        super.onPostExecute(packages);
        if (listener != null) {
            // packages is null when the lookup failed, so listeners must handle null.
            listener.onPackagesLoaded(packages);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
