/*
 * Robolectric tests that drive MainActivity and its ActionBarFragment through the real views. They
 * check the title text, the left and right button listeners, the right image's animation, and that
 * CustomProgressDialog.showDialog opens a centred dialog with the given message.
 */
package com.dalmerel.zhuanfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.dalmerel.zhuanfa.fragment.ActionBarFragment;
import com.dalmerel.zhuanfa.fragment.dialog.CustomProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a freshly created, started
     * and resumed activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Reads a view's text by id; a view that is not a TextView throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAppNameAndBackFinishes() {
        assertEquals(activity.getString(R.string.app_name), text(R.id.title_name));
        activity.findViewById(R.id.btn_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleBarSetsTitleButtonsAndAnimation() {
        ActionBarFragment bar = (ActionBarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.action_bar);
        bar.setTitle("Share");
        assertEquals("Share", text(R.id.title_name));

        // Both buttons feed one list, so two entries prove each click reached the custom listener,
        // and a custom left listener replaces the default finish.
        List<View> clicked = new ArrayList<>();
        bar.setRightImage(R.drawable.btn_back_selector, clicked::add);
        bar.setLeftImage(R.drawable.btn_back_selector, clicked::add);
        View right = activity.findViewById(R.id.btn_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        activity.findViewById(R.id.btn_left).performClick();
        assertEquals(2, clicked.size());
        assertFalse(activity.isFinishing());

        RotateAnimation spin = new RotateAnimation(0, 360);
        // Checks that the right button's view holds exactly the instance passed in, and that
        // clearing drops it.
        bar.startRightImageAnimation(spin);
        assertSame(spin, right.getAnimation());
        bar.clearRightImageAnimation();
        assertNull(right.getAnimation());

        // An image with no listener restores the default left action, so this click must finish
        // the activity.
        bar.setLeftImage(R.drawable.btn_back_selector);
        activity.findViewById(R.id.btn_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showDialogShowsCentredMessage() {
        CustomProgressDialog dialog = CustomProgressDialog.showDialog(activity, "Loading");
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.CENTER, dialog.getWindow().getAttributes().gravity);
        assertEquals("Loading", ((TextView) dialog.findViewById(R.id.loading_message)).getText().toString());
    }
}
