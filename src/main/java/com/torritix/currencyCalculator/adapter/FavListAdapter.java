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
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.extras.TextValidator;
import com.torritix.currencyCalculator.models.FavCountry;
import com.torritix.currencyCalculator.utils.Utils;

import java.util.List;
import java.util.Locale;

/**
 * Favourite currency pairs mixed with native ad views in one list. The row type is chosen by
 * index, not by the class of the item.
 */
public class FavListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private final List<Object> mRecyclerViewItems;
    private final Context mContext;


    /**
     * Uses the given list itself rather than a copy. Its items must keep the ad positions required
     * by getItemViewType.
     */
    public FavListAdapter(List<Object> recyclerViewItems, Context context) {
        this.mRecyclerViewItems = recyclerViewItems;
        this.mContext = context;

    }


    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Every 8th position starting at 0 (0, 8, 16, ...) is an ad row. The list must hold a
        // NativeExpressAdView at exactly those indices and a FavCountry everywhere else, or the
        // casts during binding fail.
        return (position % Constants.ITEMS_PER_AD == 0) ? NATIVE_EXPRESS_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Determine the view type for the current position and initialize the view
        // holder appropriately.
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                onBindFavoriteHolder((FavoriteHolder) holder, position);
                break;
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                // fall through
            default:
                onBindAdvertHolder((NativeExpressAdViewHolder) holder, position);
                break;

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Initialize the view holder and inflate its xml layout depending on its viewType.
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                View layoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_favourite, parent, false);
                viewHolder = new FavoriteHolder(layoutView);
                break;
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                // fall through
            default:
                View nativeExpressLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.native_express_ad_container,
                        parent, false);
                viewHolder = new NativeExpressAdViewHolder(nativeExpressLayoutView);
                break;
        }

        return viewHolder;
    }

    public class FavoriteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.currencyValue)
        AppCompatTextView currencyVal;
        @BindView(R.id.countryFlag1)
        AppCompatImageView countryFlag1;
        @BindView(R.id.countryFlag2)
        AppCompatImageView countryFlag2;
        @BindView(R.id.currecyRate)
        AppCompatTextView currecyRate;


        FavoriteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The rate must be non-null and must parse as a number once commas are removed.
     */
    private void onBindFavoriteHolder(FavoriteHolder holder, int position) {
        // Bind the data to the favourite item here.
        FavCountry favCountry = (FavCountry) mRecyclerViewItems.get(position);

        String src = favCountry.getSrcCode();
        String des = favCountry.getDesCode();
        // Invalid codes fall back to the logo. Valid ones map to "flag_" plus the lowercased code,
        // for example "GB" gives "flag_gb".
        String srcCountryValue = TextValidator.isTextValid(src) ? "flag_" + src.toLowerCase(Locale.ENGLISH) : "logo";
        String destCountryValue = TextValidator.isTextValid(des) ? "flag_" + des.toLowerCase(Locale.ENGLISH) : "logo";
        Glide.with(mContext).load(Utils.getResId(srcCountryValue)).into(holder.countryFlag1);
        Glide.with(mContext).load(Utils.getResId(destCountryValue)).into(holder.countryFlag2);
        String rate = favCountry.getRate();
        // Strips grouping commas so Double.valueOf can parse the value, for example "1,234.56"
        // becomes "1234.56".
        if (rate.contains(",")) {
            rate = rate.replaceAll(",", "");
        }
        holder.currencyVal.setText(favCountry.getSrcCurrencyCode().toUpperCase(Locale.ENGLISH) + " - " + favCountry.getDesCurrencyCode().toUpperCase(Locale.ENGLISH));
        // Example: codes "usd" and "eur" give "USD - EUR" above, and here "1 USD = ", then the
        // formatted rate, a space and "EUR".
        holder.currecyRate.setText("1 " + favCountry.getSrcCurrencyCode().toUpperCase(Locale.ENGLISH) + " = " + Utils.fromatDouble(Double.valueOf(rate)) + " " + favCountry.getDesCurrencyCode().toUpperCase(Locale.ENGLISH));

    }

    private void onBindAdvertHolder(NativeExpressAdViewHolder holder, int position) {
        // Get the Native Express Ad from the RecyclerView Items ArrayList.
        NativeExpressAdView adView = (NativeExpressAdView) mRecyclerViewItems.get(position);
        // Each ad holder's itemView is a ViewGroup that holds at most one ad view at a time.
        ViewGroup adCardView = (ViewGroup) holder.itemView;
        // The NativeExpressAdViewHolder recycled by the RecyclerView may be a different
        // instance than the one used previously for this position. Clear the
        // NativeExpressAdViewHolder of any subviews in case it has a different
        // AdView associated with it, and make sure the AdView for this position doesn't
        // already have a parent of a different recycled NativeExpressAdViewHolder.
        if (adCardView.getChildCount() > 0) {
            adCardView.removeAllViews();
        }

        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        // Add the Native Express ad to the native express ad view holder.
        adCardView.addView(adView);
    }
}
