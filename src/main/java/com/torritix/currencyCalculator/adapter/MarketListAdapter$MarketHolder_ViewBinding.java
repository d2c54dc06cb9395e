/*
 * Connects a MarketHolder's three row fields to the views inside its item layout and later
 * releases them. The constructor looks each view up by id in the source view and stores it in the
 * holder. unbind clears those fields and the stored holder, so it may run only once per binding.
 */
package com.torritix.currencyCalculator.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritix.currencyCalculator.R;

public class MarketListAdapter$MarketHolder_ViewBinding implements Unbinder {
  private MarketListAdapter.MarketHolder target;

  @UiThread
  public MarketListAdapter$MarketHolder_ViewBinding(MarketListAdapter.MarketHolder target,
      View source) {
    this.target = target;

    target.rowTitle = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'rowTitle'", AppCompatTextView.class);
    target.rowRate = Utils.findRequiredViewAsType(source, R.id.row_rate, "field 'rowRate'", AppCompatTextView.class);
    target.rowIcon = Utils.findRequiredViewAsType(source, R.id.row_icon, "field 'rowIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketListAdapter.MarketHolder target = this.target;
    // A second unbind call finds the holder already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowTitle = null;
    target.rowRate = null;
    target.rowIcon = null;
  }
}
