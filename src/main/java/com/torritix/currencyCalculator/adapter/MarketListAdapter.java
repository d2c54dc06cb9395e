/*
 * Feeds a RecyclerView from one mixed list in which exchange-rate entries and native express ad
 * views sit side by side. Only the index decides which kind a position holds, through
 * getItemViewType. onCreateViewHolder inflates a row or an ad container for that kind, and
 * onBindViewHolder casts the list element to the matching type. The list is held by reference, so
 * the caller must place ad views exactly at the indices the spacing constant marks, and rates
 * everywhere else.
 */
package com.torritix.currencyCalculator.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.NativeExpressAdView;
import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.app.CurrencyCalculator;
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.extras.TextValidator;
import com.torritix.currencyCalculator.models.Country;
import com.torritix.currencyCalculator.models.CurrencyCalModel;
import com.torritix.currencyCalculator.utils.Utils;

import java.util.List;
import java.util.Locale;

public class MarketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Object> mRecyclerViewItems;
    private final Context mContext;

    public MarketListAdapter(List<Object> recyclerViewItems, Context context) {
        this.mRecyclerViewItems = recyclerViewItems;
        this.mContext = context;
    }

    /**
     * View-type ids returned by getItemViewType and switched on in both create and bind.
     */
    private final static int MENU_ITEM_VIEW_TYPE = 0;
    private final static int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;

    /**
     * The NativeExpressAdViewHolder class.
     */
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every index divisible by the spacing is an ad, including 0. With a spacing of 4,
        // positions 0, 4 and 8 are ads and positions 1 to 3 are rates.
        return (position % Constants.ITEMS_PER_AD == 0) ? NATIVE_EXPRESS_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.row, parent, false);
                viewHolder = new MarketHolder(menuItemLayoutView);
                break;
            // Any type other than the row type gets an empty ad container; the ad view itself is
            // added at bind time.
            default:
                View nativeExpressLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.native_express_ad_container,
                        parent, false);
                viewHolder = new NativeExpressAdViewHolder(nativeExpressLayoutView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                MarketHolder menuItemHolder = (MarketHolder) holder;
                // The cast assumes a rate object sits at every non-ad index; anything else throws
                // ClassCastException.
                CurrencyCalModel.Rate currentRate = (CurrencyCalModel.Rate) mRecyclerViewItems.get(position);
                menuItemHolder.rowRate.setText(currentRate.getRate());
                menuItemHolder.rowRate.setVisibility(View.VISIBLE);

                // Rate names look like "SRC/DES"; the part after the slash is the target currency
                String s[] = currentRate.getName().split("/");
                // For "USD/EUR" this yields "EUR". A name without a slash gives null, which the
                // country lookup treats as no match.
                String currencyCode = ((s.length > 1) ? s[1] : null);
                Country country = CurrencyCalculator.getCountryValFromCode(currencyCode);
                // When no country matches, the title and icon are cleared, so a recycled row keeps
                // nothing of its last rate.
                if (country != null) {
                    String icon = "logo";
                    if (TextValidator.isTextValid(country.getCode())) {
                        // A country code of "IN" gives the resource name "flag_in"; an invalid
                        // code keeps the "logo" name.
                        icon = "flag_" + country.getCode().toLowerCase(Locale.ENGLISH);
                    }
                    Glide.with(mContext).load(Utils.getResId(icon)).into(menuItemHolder.rowIcon);
                    menuItemHolder.rowTitle.setText(country.getName());
                } else {
                    Glide.clear(menuItemHolder.rowIcon);
                    menuItemHolder.rowTitle.setText("");
                }

                break;

            default:
                NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder) holder;
                NativeExpressAdView adView = (NativeExpressAdView) mRecyclerViewItems.get(position);
                ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;
                // A recycled container may still hold the ad it showed for another position, so it
                // is emptied first.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // An Android view can have only one parent, and addView throws if it already has
                // one, so the ad is detached from wherever it was last shown.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adCardView.addView(adView);
                break;
        }
    }

    public class MarketHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_title)
        AppCompatTextView rowTitle;

        @BindView(R.id.row_rate)
        AppCompatTextView rowRate;

        @BindView(R.id.row_icon)
        AppCompatImageView rowIcon;

        MarketHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
