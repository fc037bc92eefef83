/*
 * Main screen showing a grid of image thumbnails, with a sliding side menu, a search box and a
 * reload button. onCreate builds the views and the sliding menu with its list, initialises the
 * shared image loader if needed, and attaches the adapter to an empty list while the loading view
 * is shown. Search and type results come back through onActivityResult, which reloads the adapter
 * in keyword or type mode. Back opens an exit dialog handled by MainExitDialogListener.
 */
package com.zy.designmanual.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.zy.designmanual.R;
import com.zy.designmanual.adapter.DrawerAdapter;
import com.zy.designmanual.adapter.ThumbnailAdapter;
import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.database.ImageDao;
import com.zy.designmanual.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/*
 * 主界面
 * GridView显示图片缩略图；侧滑菜单跳转到下级activity；顶端搜索框跳转到搜索activity
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Package-private so MainMenuItemClickListener can call showContent on it.
     */
    SlidingMenu slidingMenu;//侧滑菜单
    private ImageView slideMenuImageView;//菜单图标
    private List dataList;//图片缩略图集合
    private ThumbnailAdapter pictureAdapter;//gridview adapter
    private GridView pictureGridView;//图片显示gridview
    private RelativeLayout seekLayout;// 搜索框布局
    private RelativeLayout emptyLayout;//空布局
    private ListView menuListView;//菜单列表
    /**
     * Static and public, so it can be reached without an activity reference; each onCreate
     * overwrites it with that instance's view.
     */
    public static LinearLayout loadingLayout;
    private Button toMainButton;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * A single listener serves both exit buttons and tells them apart by the which code.
     */
    private DialogInterface.OnClickListener exitListener = new MainExitDialogListener(this);

    /*
     * 初始化操作
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//友盟提供的检测服务器更新接口
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// Because setUpdateOnlyWifi(false) runs first, the update check is not limited to Wi-Fi.
		UmengUpdateAgent.update(this);
		//去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This call follows requestWindowFeature, because window features must be requested before
        // content is set.
        setContentView(R.layout.activity_main);
        //存储所有Activity的activity的管理类
        AppManager.getInstance().addActivity(this);
        //设置手机屏幕方向为垂直状态。
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //搜索layout
        seekLayout = (RelativeLayout)findViewById(R.id .seek_LinearLayout);
        seekLayout.setOnClickListener(this);
        //重新加载图片按钮
        toMainButton = (Button) findViewById(R.id.toMain_button);
        toMainButton.setOnClickListener(this);
        //空布局
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_relativeLayout);
        //加载数据时显示加载视图
        loadingLayout = (LinearLayout) findViewById(R.id.jiazai_linearLayout);
        slideMenuImageView = (ImageView)findViewById(R.id .slideMenu_ImageView);
        slideMenuImageView.setOnClickListener(this);
        dataList = new ArrayList();
        // Screen width in pixels, used below to size the menu.
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        slidingMenu = new SlidingMenu(this);
        //滚动栏偏移
        slidingMenu.setMode(SlidingMenu.LEFT);
        //侧滑模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setFadeDegree(0.90f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        //设置侧滑布局
        slidingMenu.setMenu(R.layout.drawer);
        // The menu takes two thirds of the screen: a width of 1080 gives (1080*2)/3 = 720, and
        // integer division drops any remainder, so 1000 gives 666.
        slidingMenu.setBehindWidth((width * 2)/3);
        // The list is looked up in the menu, so this must follow setMenu, which supplies the
        // drawer layout.
        menuListView = (ListView)slidingMenu.findViewById(R.id.mian_listView);
        menuListView.setAdapter(new DrawerAdapter(this));
        menuListView.setOnItemClickListener(new MainMenuItemClickListener(this));
        //图片gridview 初始化 适配数据
        if (!imageLoader.isInited()) {//初始化图片加载机
            // Runs only when the shared ImageLoader is not yet initialised; it is given the
            // application context rather than this activity.
            ImageLoaderHelper.init(this.getApplicationContext());
        }
        pictureGridView = (GridView)findViewById(R.id.pictureGridView);
        // Starts from the empty dataList with the arguments 0, 0 and null, the same values the
        // reload button later passes to reload.
        pictureAdapter = new ThumbnailAdapter(this, dataList, 0, 0,null);
        loadingLayout.setVisibility(View.VISIBLE);
        pictureGridView.setAdapter(pictureAdapter);
        pictureGridView.setSelection(0);
        pictureGridView.setOnItemClickListener(new MainPictureItemClickListener(this));
    }

    /**
     * 从其他activity返回时的数据回调
     * @param requestCode 跳转activity id
     * @param resultCode  响应 code
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the started activity returns no intent, and the result is then
        // ignored; neither requestCode nor resultCode is checked, only the intent's action.
        if (data != null) {
            if ("com.action.keyword".equals(data.getAction())) {//按照名称查找
                String content =data.getStringExtra("editString");
                ImageDao dBhelper = ImageDao.getInstance(getApplicationContext());
                // At most 10 matches from offset 0 are fetched; the list is used only to test
                // whether any exist before reloading in keyword mode.
                List<String > images= dBhelper.queryPersonsByKeyword(content, 0,10);
                // With no match, the grid is hidden and the empty layout shown, and the adapter
                // keeps its previous content.
                if(images.size()==0){
                    Toast.makeText(MainActivity.this, "没有找到相关应用", Toast.LENGTH_SHORT).show();
                    pictureGridView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    pictureGridView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    pictureAdapter.reload(CacheConfig.MODE_BY_KEYWORD,0,content);
                    pictureGridView.setSelection(0);
                }
            }
            if ("com.action.type".equals(data.getAction())) {
                // A missing type extra defaults to 0.
                int groupType = data.getIntExtra("type",0);
                pictureGridView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                pictureAdapter.reload(CacheConfig.MODE_BY_TYPE, groupType,null);
                pictureGridView.setSelection(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.slideMenu_ImageView:
                slidingMenu.toggle();
                break;
            case R.id.seek_LinearLayout://搜索
                Intent seek = new Intent();
                seek.setClass(MainActivity.this, SeekActivity.class);
                // Request code 11 is not examined on return; results are recognised by the intent
                // action instead.
                startActivityForResult(seek, 11);
                break;
            case R.id.toMain_button: {
                pictureGridView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // Reloads in mode 0 with no type or keyword, the same values the adapter was
                // created with.
                pictureAdapter.reload(0, 0, null);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls finishAll on the shared AppManager, with which onCreate registered this activity.
        AppManager.getInstance().finishAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog exitDialog = new AlertDialog.Builder(this).create();
            exitDialog.setMessage("确定要退出吗");
            // setButton fills the positive slot and setButton2 the negative one, matching the
            // cases handled in MainExitDialogListener.
            exitDialog.setButton("确定", exitListener);
            exitDialog.setButton2("取消", exitListener);
            exitDialog.show();
        }
        // A new dialog is built on each Back press; the method returns false for every key and
        // never calls super.onKeyDown.
        return false;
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
	}
}
