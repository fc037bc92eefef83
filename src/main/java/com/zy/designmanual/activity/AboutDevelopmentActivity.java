/*
 * Shows a grid of recommended apps and offers to update, open or download the selected one. When
 * the network is up, onCreate starts an ApkLoadTask, and its onLoadSucceeded callback replaces the
 * WorkDao cache and binds a RecommendAdapter. When offline, onCreate binds whatever the cache
 * holds. onPackagesLoaded takes the installed package list and compares it with
 * products.get(position), so both products and position must be set before that callback arrives.
 * Each dialog button is handled by a separate listener object that is given this activity.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.common.android.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.adapter.RecommendAdapter;
import com.zy.designmanual.database.WorkDao;
import com.zy.designmanual.domain.ProductInfo;
import com.zy.designmanual.loader.ApkLoadCallback;
import com.zy.designmanual.loader.ApkLoadTask;
import com.zy.designmanual.loader.PackageListener;
import com.zy.designmanual.loader.PackageLoadTask;
import com.zy.designmanual.service.DownloadService;

import java.util.ArrayList;
import java.util.List;

public class AboutDevelopmentActivity extends Activity implements
		PackageListener, ApkLoadCallback {
	private RecommendAdapter adapter;
	private ImageLoader imageLoader;
	private ImageView returnButton;
	private WorkDao productCache;
	private List<PackageInfo> packages;
	private GridView gridView;
	/**
	 * Current recommended list, taken from the network callback or from the WorkDao cache;
	 * startDownload and onPackagesLoaded read it by index.
	 */
	ArrayList<ProductInfo> products;
	PackageLoadTask packageTask;
	/**
	 * Index into products of the chosen app; onPackagesLoaded looks up products.get(position), so
	 * it must be in range when the package list arrives.
	 */
	int position;

	/**
	 * Returns this app's own versionCode as decimal text by concatenating it with an empty string,
	 * e.g. 12 becomes "12".
	 */
	private String getVersionCode() {
		PackageManager pm = getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return pi.versionCode + "";
	}

	// 下载所选的推荐应用
	static void startDownload(AboutDevelopmentActivity activity, int position) {
		DownloadService.download(activity.products.get(position).getApkurl(),
				Integer.parseInt(activity.products.get(position).getDownloadId()),
				activity.products.get(position).getName());
	}

	@Override
	public void onLoadFailed() {
		CommonUtils.showMessage(this, "数据加载失败");
	}

	/**
	 * Starts the package's launch intent; any exception from the lookup or the start is caught and
	 * only printed, so a failure leaves the user on this screen with no message.
	 */
	protected void launchApp(String packageName) {
		PackageManager packageManager = getPackageManager();
		try {
			startActivity(packageManager.getLaunchIntentForPackage(packageName));
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public void onLoadSucceeded(ArrayList products) {
		// The cache is emptied and then refilled with the fresh list, so the offline branch of
		// onCreate later shows this same list.
		this.products = products;
		this.productCache.deleteAll();
		for (ProductInfo info : this.products) {
			this.productCache.insert(info);
		}
		this.adapter = new RecommendAdapter(this, this.products, this.imageLoader);
		this.gridView.setAdapter(this.adapter);
	}

	@Override
	public void onPackagesLoaded(List packages) {
		this.packages = packages;
		if (this.packages == null) {
			return;
		}
		// Linear search: i stops at the first installed package whose name equals the chosen
		// product's package name, or at packages.size() if none does; e.g. with 3 packages and a
		// match at index 1, i is 1, and with no match i is 3.
		int i;
		for (i = 0; i < this.packages.size()
				&& !products.get(position).getPackageName()
						.equals(this.packages.get(i).packageName) // 如果程序中有
																	// 某一个推荐程序
																	// 那么：
				; i++);
		// Installed and older than the listed version, which is parsed from a string: installed 4
		// against listed "5" shows the update dialog, while installed 5 against "5" falls to the
		// open dialog below.
		if (i != this.packages.size()
				&& this.packages.get(i).versionCode < Integer.parseInt(products
						.get(position).getVersionCode())) {
			// 当所选程序版本大于已安装的版本时，跳出对话框 ，询问是否更新
			AlertDialog.Builder builder = new AlertDialog.Builder(
					AboutDevelopmentActivity.this);
			builder.setTitle("提示");
			builder.setMessage("发现新版本，是否更新该应用？")
					.setPositiveButton("确定",
							new AboutDevelopmentUpdateListener(this))
					.setNegativeButton("取消",
							new AboutDevelopmentLaunchDismissListener(this));
			builder.create().show();
		} else if (i != this.packages.size()) {
			// 跳到其主界面
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("是否打开该应用？")
					.setPositiveButton("确定",
							new AboutDevelopmentLaunchListener(this))
					.setNegativeButton("取消",
							new AboutDevelopmentCancelListener(this));
			builder.create().show();
		}
		// 若程序中不存在 某一个推荐程序 ， 那么：
		if (i == this.packages.size()) {
			if (CommonUtils.isNetworkConnected(this)) {
				// 询问是否需要下载该应用
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("是否下载该应用？")
						.setPositiveButton("确定",
								new AboutDevelopmentDownloadListener(this))
						.setNegativeButton("取消",
								new AboutDevelopmentDialogCancelListener(this));
				builder.create().show();
			} else {
				CommonUtils.showMessage(this, "网络链接失败!");
				Toast.makeText(this, "网络链接失败!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recom_app);
		this.imageLoader = ImageLoader.getInstance();
		this.productCache = WorkDao.getInstance(this);
		// Starts DownloadService when the screen opens, ahead of any download a dialog may
		// request.
		startService(new Intent(this, DownloadService.class));
		this.gridView = ((GridView) findViewById(R.id.gridView1));
		// A transparent selector stops the default highlight from being drawn behind a pressed
		// grid cell.
		this.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		this.returnButton = ((ImageView) findViewById(R.id.iv_return));
		this.returnButton
				.setOnClickListener(new AboutDevelopmentBackListener(this));
		// Online, the adapter is set later by onLoadSucceeded or a message appears via
		// onLoadFailed; offline, a null cache result returns before the item click listener is
		// attached, so the grid stays empty and ignores taps.
		if (CommonUtils.isNetworkConnected(this)) {
			String url = "http://apps.example/recommend/ourworks.txt";
			new ApkLoadTask(url, this, this).execute(new String[] { "" });
		} else {
			this.products = this.productCache.getAll();
			if (this.products == null) {
				return;
			}
			this.adapter = new RecommendAdapter(this, this.products,
					this.imageLoader);
			this.gridView.setAdapter(this.adapter);
		}

		this.gridView
				.setOnItemClickListener(new AboutDevelopmentItemClickListener(
						this));
	}

	/**
	 * The MobclickAgent pause and resume calls pair up to track this screen's session.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
