/*
 * Creates a new favourites group. The finish button trims the typed name and rejects an empty or
 * existing name with a Toast. Otherwise it inserts the name through ImageDao and returns it to the
 * caller as result code 1 with the extra "groupName". The back button first asks for confirmation
 * in a dialog whose buttons are handled by the AddGroup listener classes.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.database.ImageDao;

public class AddGroupActivity extends Activity implements
		View.OnClickListener {
	private ImageView backButton;
	private ImageDao favoriteDao;
	private EditText nameEdit;
	private TextView finishButton;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示")
					.setMessage(" 确定要放弃建立新分组吗？")
					.setPositiveButton("确定",
							new AddGroupConfirmListener(this))
					.setNegativeButton("取消", new AddGroupCancelListener(this));
			builder.create().show();
			break;
		case R.id.finish_textView:
			// Trimming makes a name of only spaces count as empty.
			String name = this.nameEdit.getEditableText().toString().trim();
			if ("".equals(name) || name == null) {
				Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
			} else if (!this.favoriteDao.getGroupTypes().contains(name)) {
				this.favoriteDao.insertGroupType(name);
				Intent it = new Intent();
				it.setClass(this, GroupNameListActivity.class);
				it.putExtra("groupName", name);
				// The result reaches only a caller that used startActivityForResult; the class set
				// on the Intent plays no part in delivering it.
				this.setResult(1, it);
				this.finish();
			} else {
				Toast.makeText(this, "该分组已存在", Toast.LENGTH_SHORT).show();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_group_activity);
		// Registering with AppManager also forces portrait orientation.
		AppManager.getInstance().addActivity(this);
		this.backButton = (ImageView) findViewById(R.id.back_ImageView);
		this.finishButton = ((TextView) findViewById(R.id.finish_textView));
		this.nameEdit = ((EditText) findViewById(R.id.editText1));
		this.favoriteDao = ImageDao.getInstance(this);
		this.backButton.setOnClickListener(this);
		this.finishButton.setOnClickListener(this);
		this.nameEdit.setOnClickListener(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
