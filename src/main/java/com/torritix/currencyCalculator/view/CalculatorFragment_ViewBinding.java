/*
 * Connects CalculatorFragment to its inflated layout. The constructor looks up each required view
 * in source, stores it in the fragment's fields and routes clicks on the two flags, the keypad
 * keys and the swap arrow to the fragment's OnClick. Views that only take clicks are kept in
 * private fields so unbind can detach their listeners later. A lookup throws an exception naming
 * the field or method when a view is missing or of the wrong type. unbind reverses the work once
 * and refuses a second call.
 */
package com.torritix.currencyCalculator.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.torritix.currencyCalculator.R;

/**
 * One instance serves one bind; target is the link that unbind cuts.
 */
public class CalculatorFragment_ViewBinding implements Unbinder {
  private CalculatorFragment target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can remove it;
   * only the two flags are also stored in the fragment.
   */
  private View view2131558555;
  private View view2131558549;
  private View view2131558608;
  private View view2131558598;
  private View view2131558599;
  private View view2131558600;
  private View view2131558601;
  private View view2131558602;
  private View view2131558603;
  private View view2131558604;
  private View view2131558605;
  private View view2131558606;
  private View view2131558607;
  private View view2131558609;
  private View view2131558560;

  /**
   * Must run on the UI thread after the layout is inflated and before the fragment reads its
   * views. The flag views are both assigned to fields and given listeners, while the keypad keys
   * and the swap arrow only get listeners.
   */
  @UiThread
  public CalculatorFragment_ViewBinding(final CalculatorFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the layout lacks the view;
    // castView fails the same way on a wrong view type.
    view = Utils.findRequiredView(source, R.id.countryFlag2, "field 'countryFlag2' and method 'OnClick'");
    target.countryFlag2 = Utils.castView(view, R.id.countryFlag2, "field 'countryFlag2'", AppCompatImageView.class);
    view2131558555 = view;
    // The debouncing listener filters a rapid repeat click before calling doClick, which passes
    // the clicked view to OnClick so the fragment can branch on its tag or id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countryFlag1, "field 'countryFlag1' and method 'OnClick'");
    target.countryFlag1 = Utils.castView(view, R.id.countryFlag1, "field 'countryFlag1'", AppCompatImageView.class);
    view2131558549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step, and each must exist in
    // the layout.
    target.calEditText1 = Utils.findRequiredViewAsType(source, R.id.calculator_edittext1, "field 'calEditText1'", AppCompatEditText.class);
    target.calEditText2 = Utils.findRequiredViewAsType(source, R.id.calculator_edittext2, "field 'calEditText2'", AppCompatTextView.class);
    target.currencyName1 = Utils.findRequiredViewAsType(source, R.id.currecyName1, "field 'currencyName1'", AppCompatTextView.class);
    target.currencyName2 = Utils.findRequiredViewAsType(source, R.id.currecyName2, "field 'currencyName2'", AppCompatTextView.class);
    target.currencyRate1 = Utils.findRequiredViewAsType(source, R.id.currecyRate1, "field 'currencyRate1'", AppCompatTextView.class);
    target.currencyRate2 = Utils.findRequiredViewAsType(source, R.id.currecyRate2, "field 'currencyRate2'", AppCompatTextView.class);
    target.mAdViewBottom = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdViewBottom'", AdView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    // Keypad keys get no field in the fragment; only the private fields here keep them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.t9_key_0, "method 'OnClick'");
    view2131558608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_1, "method 'OnClick'");
    view2131558598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_2, "method 'OnClick'");
    view2131558599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_3, "method 'OnClick'");
    view2131558600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_4, "method 'OnClick'");
    view2131558601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_5, "method 'OnClick'");
    view2131558602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_6, "method 'OnClick'");
    view2131558603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_7, "method 'OnClick'");
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_8, "method 'OnClick'");
    view2131558605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_9, "method 'OnClick'");
    view2131558606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_dot, "method 'OnClick'");
    view2131558607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t9_key_backspace, "method 'OnClick'");
    view2131558609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The swap arrow is wired last and, like the keys, has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.roundArrow, "method 'OnClick'");
    view2131558560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then removes every stored listener, so neither side
   * keeps the other reachable after the layout is gone. A second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null rather than views from a
    // discarded layout.
    target.countryFlag2 = null;
    target.countryFlag1 = null;
    target.calEditText1 = null;
    target.calEditText2 = null;
    target.currencyName1 = null;
    target.currencyName2 = null;
    target.currencyRate1 = null;
    target.currencyRate2 = null;
    target.mAdViewBottom = null;
    target.bottomLayout = null;

    // Each listener is removed before its reference is dropped, because the listener's closure
    // holds the fragment.
    view2131558555.setOnClickListener(null);
    view2131558555 = null;
    view2131558549.setOnClickListener(null);
    view2131558549 = null;
    view2131558608.setOnClickListener(null);
    view2131558608 = null;
    view2131558598.setOnClickListener(null);
    view2131558598 = null;
    view2131558599.setOnClickListener(null);
    view2131558599 = null;
    view2131558600.setOnClickListener(null);
    view2131558600 = null;
    view2131558601.setOnClickListener(null);
    view2131558601 = null;
    view2131558602.setOnClickListener(null);
    view2131558602 = null;
    view2131558603.setOnClickListener(null);
    view2131558603 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;
    view2131558605.setOnClickListener(null);
    view2131558605 = null;
    view2131558606.setOnClickListener(null);
    view2131558606 = null;
    view2131558607.setOnClickListener(null);
    view2131558607 = null;
    view2131558609.setOnClickListener(null);
    view2131558609 = null;
    view2131558560.setOnClickListener(null);
    view2131558560 = null;
  }
}
