/*
 * Fills a FavoriteHolder's currency text, rate text and two flag images from its item view, and
 * nulls them on unbind. FavoriteHolder's constructor triggers it through ButterKnife.bind.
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

public class FavListAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  private FavListAdapter.FavoriteHolder target;

  @UiThread
  public FavListAdapter$FavoriteHolder_ViewBinding(FavListAdapter.FavoriteHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or holds a different view type, so
    // R.layout.item_favourite must keep all four views.
    target.currencyVal = Utils.findRequiredViewAsType(source, R.id.currencyValue, "field 'currencyVal'", AppCompatTextView.class);
    target.currecyRate = Utils.findRequiredViewAsType(source, R.id.currecyRate, "field 'currecyRate'", AppCompatTextView.class);
    target.countryFlag1 = Utils.findRequiredViewAsType(source, R.id.countryFlag1, "field 'countryFlag1'", AppCompatImageView.class);
    target.countryFlag2 = Utils.findRequiredViewAsType(source, R.id.countryFlag2, "field 'countryFlag2'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavListAdapter.FavoriteHolder target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyVal = null;
    target.currecyRate = null;
    target.countryFlag1 = null;
    target.countryFlag2 = null;
  }
}
