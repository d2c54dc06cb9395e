/*
 * Fills a CountryHolder's title and icon fields from its row view and clears them on unbind. The
 * CountryHolder constructor triggers it through ButterKnife.bind.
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

public class CountrySelectAdapter$CountryHolder_ViewBinding implements Unbinder {
  private CountrySelectAdapter.CountryHolder target;

  @UiThread
  public CountrySelectAdapter$CountryHolder_ViewBinding(CountrySelectAdapter.CountryHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout with these view types, or binding throws when the
    // holder is created.
    target.rowTitle = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'rowTitle'", AppCompatTextView.class);
    target.rowIcon = Utils.findRequiredViewAsType(source, R.id.row_icon, "field 'rowIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectAdapter.CountryHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowTitle = null;
    target.rowIcon = null;
  }
}
