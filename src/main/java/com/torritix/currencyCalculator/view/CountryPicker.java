/*
 * Dialog fragment that lists CurrencyCalculator.allCountryList and passes the country at the
 * tapped position to the listener given through setListener. It is meant to be built through
 * newInstance, which stores the title in the arguments and sets the dialog theme. onCreateView
 * reads that title back, so the arguments must be present. RecyclerViewClickListener finds the
 * taps and calls onClick; long presses do nothing.
 */
package com.torritix.currencyCalculator.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.adapter.CountrySelectAdapter;
import com.torritix.currencyCalculator.app.CurrencyCalculator;
import com.torritix.currencyCalculator.listner.CountryPickerListener;
import com.torritix.currencyCalculator.listner.RecyclerViewClickListener;

/**
 * Dialog that lists every country with its flag and name and hands the tapped one to the
 * listener.
 */
public class CountryPicker extends AppCompatDialogFragment implements RecyclerViewClickListener.OnItemClickListner {
    /**
     * Argument key for the title, so the title comes back from the arguments if the fragment is
     * recreated.
     */
    private static final String TITLE = "title";
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String title) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        picker.setArguments(bundle);
        // A dialog theme of its own: over the app's NoActionBar theme the title would not show.
        picker.setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        getDialog().setTitle(getArguments().getString(TITLE));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and onClick index the same static list, so a position maps straight to a
        // country; the list must not change while the dialog is open.
        recyclerView.setAdapter(new CountrySelectAdapter(CurrencyCalculator.allCountryList, getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getActivity(), recyclerView, this));
        return view;
    }

    @Override
    public void onClick(View view, int position) {
        // The listener must be set before the first tap, or this call throws a
        // NullPointerException. Nothing here dismisses the dialog.
        listener.onSelectCountry(CurrencyCalculator.allCountryList.get(position));
    }

    @Override
    public void onLongClick(View view, int position) {
    }
}
