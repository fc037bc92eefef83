/*
 * Shows a dialog without a title, holding a name field and cancel and confirm views. Confirm
 * passes a non-empty trimmed name to the NameCallback given to setCallback, then dismisses the
 * dialog, so setCallback must be called before a name is confirmed.
 */
package com.zy.designmanual.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zy.designmanual.R;
import com.zy.designmanual.callback.NameCallback;

public final class RenameDialog extends Dialog {
    /**
     * 上下文
     */
    Context context;
    /**
     * 名字输入框
     */
    EditText nameEdit;
    /**
     * 取消按钮
     */
    private TextView cancelView;
    /**
     * 确定按钮
     */
    private TextView confirmView;
    /**
     * 对话框回调接口
     */
    NameCallback callback;

    public final void setCallback(NameCallback callback) {
        this.callback = callback;
    }

    public RenameDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题
        setContentView(R.layout.dialog_rename);// 渲染布局

        cancelView = (TextView) findViewById(R.id.quxiao_textView);
        confirmView = (TextView) findViewById(R.id.yesTextView);
        nameEdit = (EditText) findViewById(R.id.editText1);

        // Both listeners hold this dialog and read its package-private context, nameEdit and
        // callback fields.
        cancelView.setOnClickListener(new CancelClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
    }
}
