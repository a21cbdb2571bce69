/*
 * Inflates a title bar with a title and left and right image buttons, and lets the hosting screen
 * set the title, the button images and their click handlers. onCreateView must run first, because
 * every setter uses the views it caches there; calling a setter earlier throws a
 * NullPointerException. A button keeps its layout visibility until a setter makes it visible. The
 * left button's default handler finishes the host activity, so it acts as a back button.
 */
package com.dalmerel.zhuanfa.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dalmerel.zhuanfa.R;

public class ActionBarFragment extends Fragment {
    private View mContainer;
    private TextView mTitleView;
    private TextView mLeftView;
    private TextView mRightView;
    private int mDefaultLeftImageRes = R.drawable.btn_back_selector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = inflater.inflate(R.layout.action_bar_title, container, false);
        mTitleView = mContainer.findViewById(R.id.title_name);
        mLeftView = mContainer.findViewById(R.id.btn_left);
        mRightView = mContainer.findViewById(R.id.btn_right);
        return mContainer;
    }

    public void setTitle(int titleId) {
        mTitleView.setText(titleId);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setLeftImage(int resId, View.OnClickListener onClickListener) {
        mLeftView.setVisibility(View.VISIBLE);
        mLeftView.setBackgroundResource(resId);
        mLeftView.setOnClickListener(onClickListener);
    }
    /**
     * Same as the two-argument form, but a click finishes the host activity.
     */
    public void setLeftImage(int resId) {
        mLeftView.setVisibility(View.VISIBLE);
        mLeftView.setBackgroundResource(resId);
        mLeftView.setOnClickListener(defOnClickListener);
    }

    public void setDefaultLeftImage() {
        mLeftView.setVisibility(View.VISIBLE);
        mLeftView.setBackgroundResource(mDefaultLeftImageRes);
        mLeftView.setOnClickListener(defOnClickListener);
    }

    public void setRightImage(int resId, View.OnClickListener onClickListener) {
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setBackgroundResource(resId);
        mRightView.setOnClickListener(onClickListener);
    }

    /**
     * Only the right button animates, and nothing here stops the animation on its own, so callers
     * end it with clearRightImageAnimation.
     */
    public void startRightImageAnimation(Animation animation){
        mRightView.startAnimation(animation);
    }

    public void clearRightImageAnimation(){
        mRightView.clearAnimation();
    }

    /**
     * Shared by setLeftImage(int) and setDefaultLeftImage; the right button has no default handler
     * and always needs one passed in.
     */
    View.OnClickListener defOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };
}
