/*
 * Checks UIUtils' toast helpers through Robolectric's ShadowToast. toast shows text as
 * LENGTH_SHORT, toastLong resolves a string resource and shows it as LENGTH_LONG, and null or
 * empty text shows nothing.
 */
package com.dalmerel.zhuanfa.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Toast;

import com.dalmerel.zhuanfa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UIUtilsTest {
    @Test
    public void toastsShowTextOrResourceAndSkipEmptyText() {
        Context context = RuntimeEnvironment.getApplication();
        UIUtils.toast(context, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        UIUtils.toastLong(context, R.string.app_name);
        assertEquals(context.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        UIUtils.toast(context, null);
        UIUtils.toastLong(context, "");
        // Only the two earlier toasts may be counted, so the null and empty calls must be skipped
        // without throwing.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
