/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. Every intercepted
 * event goes to a GestureDetector. A completed single tap makes onInterceptTouchEvent report a
 * click on the child under the finger, while a long press is reported from the detector's own
 * callback. The listener never claims the gesture, so scrolling and child views keep working.
 */
package com.torritix.currencyCalculator.listner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private OnItemClickListner clickListener;

    public RecyclerViewClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListner listener) {
        clickListener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes gestureDetector.onTouchEvent return true on the tap's
                // up event, which triggers onClick below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onLongClick(child, recyclerView.getChildPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuit order, the detector only sees events that land on a child while
        // a listener is set.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListner {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
