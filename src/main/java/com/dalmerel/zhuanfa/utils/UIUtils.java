/*
 * Shows short or long toasts from a string resource or from text. It skips a null context and, for
 * text, a null or empty string.
 */
package com.dalmerel.zhuanfa.utils;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {
    /**
     * Only the context is checked here; the resource ID is passed through as given.
     */
    public static void toastLong(Context context,int resid){
        if (context!=null){
            Toast.makeText(context,resid, Toast.LENGTH_LONG).show();
        }
    }
    public static void toastLong(Context context,String text){
        if (context!=null&&text!=null&&!text.isEmpty()){
            Toast.makeText(context,text, Toast.LENGTH_LONG).show();
        }
    }

    public static void toast(Context context,int resid){
        if (context!=null){
            Toast.makeText(context,resid, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(Context context,String text){
        if (context!=null&&text!=null&&!text.isEmpty()){
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

}
