/*
 * Builds a centred, themed loading dialog that shows a message, and displays it from the outermost
 * activity. showDialog walks up getParent() so that a nested child activity's dialog is attached
 * to its top-level parent. The dialog is shown at once and returned so the caller can dismiss it.
 */
package com.dalmerel.zhuanfa.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dalmerel.zhuanfa.R;

public class CustomProgressDialog  extends Dialog {

    public CustomProgressDialog(Context context, String strMessage) {
        this(context, R.style.CustomProgressDialog, strMessage);
    }

    public CustomProgressDialog(Context context, int theme, String strMessage) {
        super(context, theme);
        this.setContentView(R.layout.loading_dialog_layout);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        TextView tvMsg = this.findViewById(R.id.loading_message);
        // The message is set only if the layout has that view; otherwise the dialog shows with no
        // text.
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
    }

    public static CustomProgressDialog showDialog(Activity activity, String strMessage) {
        while (activity != null && activity.getParent() != null) {
            activity = activity.getParent();
        }
        CustomProgressDialog dialog = new CustomProgressDialog(activity, strMessage);
        dialog.show();

        return dialog;
    }
}
