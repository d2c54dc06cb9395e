/*
 * Shows Country entries in a RecyclerView, each row inflated from R.layout.row with the country
 * name and a flag image. The image resource name is built from the country code and loaded with
 * Glide. "logo" is used when the code is null or empty, or when loading throws.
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
import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.models.Country;
import com.torritix.currencyCalculator.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this list with the caller's own list, not a copy. Changes to it
     * need a notify call before the RecyclerView shows them.
     */
    List<Country> countries = new ArrayList<>();
    private Context mContext;


    public CountrySelectAdapter(List<Country> countries, Context context) {
        this.countries = countries;
        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Every holder comes from onCreateViewHolder, which only creates CountryHolder, so the
        // cast holds.
        CountryHolder countryHolder = (CountryHolder) holder;
        Country country = countries.get(position);
        countryHolder.rowTitle.setText(country.getName());
        String icon = "logo";
        if (country.getCode() != null && !country.getCode().isEmpty()) {
            // For example, code "US" gives "flag_us". Locale.ENGLISH keeps lowercasing the same
            // whatever the device locale.
            icon = "flag_" + country.getCode().toLowerCase(Locale.ENGLISH);
        }
        // Any exception while resolving or loading the flag falls back to the "logo" image.
        try {
            Glide.with(mContext).load(Utils.getResId(icon)).into(countryHolder.rowIcon);
        } catch (Exception e) {
            Glide.with(mContext).load(Utils.getResId("logo")).into(countryHolder.rowIcon);
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's XML layout params, while the
        // RecyclerView attaches the view itself.
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row, parent, false);
        return new CountryHolder(layoutView);
    }

    public class CountryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_title)
        AppCompatTextView rowTitle;
        @BindView(R.id.row_icon)
        AppCompatImageView rowIcon;

        CountryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
