/*
 * Loads an apk list in the background while a progress dialog is shown. onPreExecute builds and
 * shows the dialog on the UI thread. doInBackground then parses the list from apkPath through
 * ApkListParser. Finally onPostExecute dismisses the dialog and reports the result to the
 * callback, if one was given.
 */
package com.zy.designmanual.loader;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.common.data.util.ApkListParser;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 加载apk列表
 */
public final class ApkLoadTask extends AsyncTask<Object, Object, Object> {

    /**
     * 加载中对话框
     */
    private ProgressDialog progressDialog = null;

    /**
     * apk路由
     */
    private String apkPath;

    /**
     * 加载apk回调
     */
    private ApkLoadCallback callback;

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * Leaves context null, so onPreExecute needs the three-argument constructor to build its
     * dialog.
     */
    public ApkLoadTask() {

    }

    public ApkLoadTask(String apkPath, Context context, ApkLoadCallback callback) {
        this.apkPath = apkPath;
        this.context = context;
        this.callback = callback;
    }

    /**
     * 加载apk列表
     */
    private ArrayList loadApks() {
        ArrayList apks = null;
        try {
            // An IOException is printed and leaves apks null, which onPostExecute turns into
            // onLoadFailed.
            apks = ApkListParser.parse("apks", ApkListParser.open(apkPath), context);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return apks;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadApks();
    }

    @Override
    protected final void onPostExecute(Object o) {
        ArrayList apks = (ArrayList) o;
        super.onPostExecute(apks);
        progressDialog.dismiss();
        if (callback != null) {
            if (apks != null) {
                callback.onLoadSucceeded(apks);
            } else {
                callback.onLoadFailed();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("请稍等...");
        progressDialog.setMessage("数据加载中");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        // The back key can dismiss the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
    }
}
