/*
 * Shows a splash fragment that fades in its content, spins an indeterminate progress bar, and
 * after Constants.SPLASH_TIME_OUT asks the host activity, through NavigateToPages, to open home
 * page 1. The host is captured in onAttach, the delayed navigation is posted on a Handler in
 * onViewCreated, and onDestroyView empties that Handler's queue.
 */
package com.torritix.currencyCalculator.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.extras.Constants;
import com.torritix.currencyCalculator.listner.NavigateToPages;

public class Splash extends Fragment {
    NavigateToPages navigateToPages;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it.
     */
    private final Handler handler = new Handler();

    private void StartAnimations(View view) {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha);
        // Resetting rewinds the loaded animation so it plays from its first frame.
        anim.reset();
        LinearLayout l = view.findViewById(R.id.lin_lay);
        l.clearAnimation();
        l.startAnimation(anim);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        progressBar.setIndeterminate(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            // The host activity must implement NavigateToPages or this cast throws; any other
            // context leaves the field null.
            navigateToPages = (NavigateToPages) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.splash_layout, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StartAnimations(view);

        // Move on to the home page once the splash delay has passed
        handler.postDelayed(new Runnable() {

            public void run() {
                navigateToPages.homePages(1);
            }
        }, Constants.SPLASH_TIME_OUT);
    }

    @Override
    public void onDestroyView() {
        // Leaving or recreating the screen within the delay must not move on from the old one.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


}
