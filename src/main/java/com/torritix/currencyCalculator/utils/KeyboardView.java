/*
 * Numeric keypad view that inflates the numkeypad layout into itself. It registers itself as the
 * click listener on the ten digit keys, the dot key and the backspace key. Each of the three
 * constructors runs init, so the keypad is built whether the view is created in code or from XML.
 */
package com.torritix.currencyCalculator.utils;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.torritix.currencyCalculator.R;

public class KeyboardView extends FrameLayout implements View.OnClickListener {

    public KeyboardView(@NonNull Context context) {
        super(context);
        init();
    }

    public KeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout's views directly under this
        // FrameLayout.
        inflate(getContext(), R.layout.numkeypad, this);
        initViews();
    }

    private void initViews() {
        // Each id must exist in the numkeypad layout; a missing one makes findView return null and
        // this call throw.
        findView(R.id.t9_key_0).setOnClickListener(this);
        findView(R.id.t9_key_1).setOnClickListener(this);
        findView(R.id.t9_key_2).setOnClickListener(this);
        findView(R.id.t9_key_3).setOnClickListener(this);
        findView(R.id.t9_key_4).setOnClickListener(this);
        findView(R.id.t9_key_5).setOnClickListener(this);
        findView(R.id.t9_key_6).setOnClickListener(this);
        findView(R.id.t9_key_7).setOnClickListener(this);
        findView(R.id.t9_key_8).setOnClickListener(this);
        findView(R.id.t9_key_9).setOnClickListener(this);

        findView(R.id.t9_key_dot).setOnClickListener(this);
        findView(R.id.t9_key_backspace).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null || !"number_button".equals(v.getTag())) {
            v.getId();
        }
    }

    protected <T extends View> T findView(@IdRes int id) {
        // The generic return type lets callers assign the result to any View subclass without a
        // cast.
        return super.findViewById(id);
    }

}
