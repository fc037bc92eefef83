/*
 * Maps side menu rows by position: row 0 closes the menu and shows the main content, rows 1 to 3
 * open the collect, settings and about-development screens, and any other position is ignored.
 */
package com.zy.designmanual.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/*
 * 侧滑栏菜单列表监听器
 * 点击item跳转到对应界面
 *
 */
final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    MainMenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // These positions must follow the row order of the DrawerAdapter set on the menu in
        // MainActivity; a row added there does nothing until a matching case is added here.
        switch (position) {
            case 0: {
                activity.slidingMenu.showContent();
                break;
            }
            case 1: {
                Intent intent = new Intent();
                intent.setClass(activity, CollectActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent();
                intent.setClass(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(activity,
                        AboutDevelopmentActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
