/*
 * Lets the user pick a collection group for an image, then either re-files an already collected
 * image or records a new collection. The intent action chooses the mode. "com.zy.GroupActivity"
 * supplies only the image name, for a move. "com.zy.DetailActivity" and "com.zy.fromDetailtoGroup"
 * also supply the URL hash used to find the cached file. The group list is reloaded from ImageDao
 * in onCreate and in every onResume, so a group added in AddGroupActivity appears on return.
 * groupName starts as the first group name.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.adapter.GroupListAdapter;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.domain.ImageInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class GroupNameListActivity extends Activity implements OnClickListener{
	private ImageView backImage;
	private TextView finishText;
	private Button addButton;
	private GroupListAdapter adapter;
	private ListView listView;
	private Intent intent;
	List groupNames;

	private String picName;
	String groupName;
	private ImageDao dbHelper;
	private String action = "";

	private String md5Code;

	/**
	 * Copies the file in 2048-byte chunks; try-with-resources closes both streams. Any exception
	 * is only printed, and the media-scan broadcast is still sent and newPath still returned, even
	 * when nothing was copied.
	 */
	private String copyFile(String oldPath, String newPath) {
		try (FileInputStream inStream = new FileInputStream(oldPath);
				FileOutputStream fs = new FileOutputStream(newPath)) {
			byte[] buffer = new byte[2048];
			int read;
			while ((read = inStream.read(buffer)) != -1) {
				fs.write(buffer, 0, read);
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
				.parse("file://" + newPath)));
		return newPath;
	}

	/**
	 * Reads the group types and hands the same list to the adapter, so groupNames and the rows
	 * shown stay in step.
	 */
	private void loadGroups() {
		this.groupNames = dbHelper.getGroupTypes();
		this.adapter.setItems(this.groupNames);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_group_but:
			Intent intent = new Intent();
			intent.setClass(GroupNameListActivity.this, AddGroupActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.back_add_group_ImageView:
			finish();
			break;
		case R.id.finish_textView:
			// Move mode only rewrites the collect type of the existing record, then opens
			// CollectActivity and closes this screen.
			if(action.equals("com.zy.GroupActivity")) {
				System.out.println("$$$$$$$$$$$");
				dbHelper.getCollectByImage(picName);
				dbHelper.updateCollectType(picName, groupName);
				Intent intent1 = new Intent(GroupNameListActivity.this, CollectActivity.class);
				startActivity(intent1);
				finish();
			}else {
				// New collection: takes the image's record, sets its collect type to the chosen
				// group and inserts it. It then copies the cached download, named by the URL hash
				// under the app's external cache folder, to CacheConfig.imageCacheDir under the
				// picture name.
				ImageInfo info = dbHelper.getPersonByImage(picName);
				info.setCollect_type(groupName);
				dbHelper.insertCollect(info);
				Toast.makeText(this, groupName, Toast.LENGTH_SHORT).show();
				
				// copy the cached image into the collection folder
				copyFile(
						Environment.getExternalStorageDirectory().toString()
								+ "/Android/data/com.zy.designmanual/cache/" + md5Code,
						CacheConfig.imageCacheDir + "/" + picName);
				
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// （需在setContentView(前调用）
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_grouplist);
		AppManager.getInstance().addActivity(this);
		dbHelper = ImageDao.getInstance(this);
		adapter = new GroupListAdapter(GroupNameListActivity.this);
		addButton = (Button) findViewById(R.id.add_group_but);
		listView = (ListView) findViewById(R.id.add_group_listView1);
		backImage = (ImageView) findViewById(R.id.back_add_group_ImageView);
		finishText = (TextView) findViewById(R.id.finish_textView);
		intent = getIntent();
		addButton.setOnClickListener(this);
		backImage.setOnClickListener(this);
		finishText.setOnClickListener(this);
		
		// The launching intent must carry an action, or action.equals throws.
		action = intent.getAction();
		if(action.equals("com.zy.GroupActivity")) {
			picName = intent.getStringExtra("picname");
		}else if(action.equals("com.zy.DetailActivity") || action.equals("com.zy.fromDetailtoGroup")) {
			picName = intent.getStringExtra("picName");
			md5Code = intent.getStringExtra("Md5Code");
		}
		loadGroups();
		listView.setAdapter(adapter);
		// At least one group must exist, or get(0) throws; until the user picks a row, this first
		// group is used.
		groupName = (String) groupNames.get(0);
		listView.setOnItemClickListener(new GroupNameItemClickListener(GroupNameListActivity.this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		loadGroups();
	}
}
