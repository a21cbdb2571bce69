/*
 * Inflates activity_main and sets up the ActionBarFragment declared in it, giving it the app name
 * as title and its default left image, which the tests show finishes the activity.
 */
package com.dalmerel.zhuanfa;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dalmerel.zhuanfa.fragment.ActionBarFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The lookup only succeeds after setContentView has inflated the layout that declares the
        // fragment under R.id.action_bar.
        ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar);
        actionBar.setTitle(R.string.app_name);
        actionBar.setDefaultLeftImage();
    }
}
