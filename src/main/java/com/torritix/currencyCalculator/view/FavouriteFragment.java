/*
 * Reads every stored favourite from MyDatabaseHelper, mixes in ad slots through Utils.withAds, and
 * shows the result in one RecyclerView. Because items holds both ads and FavCountry entries, the
 * touch handlers act only when the touched position holds a FavCountry. A tap sends the pair, as a
 * Parcelable under Keys.favObj, to the host's FragmentCommunicator to open the calculator page. A
 * long press deletes the row by id and rebuilds the whole list.
 */
package com.torritix.currencyCalculator.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.adapter.FavListAdapter;
import com.torritix.currencyCalculator.app.MyDatabaseHelper;
import com.torritix.currencyCalculator.extras.Keys;
import com.torritix.currencyCalculator.listner.FragmentCommunicator;
import com.torritix.currencyCalculator.listner.RecyclerViewClickListener;
import com.torritix.currencyCalculator.models.FavCountry;
import com.torritix.currencyCalculator.utils.Utils;

import java.util.List;

/**
 * Lists the stored favourite pairs between ad slots. A tap opens the pair in the calculator, a
 * long press deletes it.
 */
public class FavouriteFragment extends Fragment implements RecyclerViewClickListener.OnItemClickListner {
    RecyclerView recyclerView;
    /**
     * Ad slots and FavCountry rows in adapter order; each reload replaces the whole list.
     */
    List<Object> items;
    FragmentCommunicator communicator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an activity host is cast, and the cast throws ClassCastException if that activity
        // does not implement FragmentCommunicator.
        if (context instanceof Activity) {
            communicator = (FragmentCommunicator) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getActivity(), recyclerView, this));
        showFavourites();
        return view;
    }

    private void showFavourites() {
        // The database is queried again on each call, so after a deletion the list matches what is
        // stored.
        items = Utils.withAds(getActivity(), MyDatabaseHelper.getDataHelper().getAllFavList());
        // A new adapter rather than a change notice, so positions are worked out afresh; with two
        // favourites the list is ad, pair, pair.
        recyclerView.setAdapter(new FavListAdapter(items, getActivity()));
    }

    @Override
    public void onClick(View view, int position) {
        if (items.get(position) instanceof FavCountry) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(Keys.favObj, (FavCountry) items.get(position));
            communicator.navigateToPos(R.id.navigation_calculator, bundle);
        }
    }

    @Override
    public void onLongClick(View view, int position) {
        if (items.get(position) instanceof FavCountry) {
            // Deleting by the stored id and then reloading moves later rows up: removing position
            // 1 of ad, A, B leaves ad, B.
            MyDatabaseHelper.getDataHelper().deleteRow(((FavCountry) items.get(position)).getId());
            showFavourites();
        }
    }
}
