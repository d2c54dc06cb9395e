/*
 * Callbacks for navigating to a position with a Bundle, and for resetFav.
 */
package com.torritix.currencyCalculator.listner;

import android.os.Bundle;

public interface FragmentCommunicator {
    void navigateToPos(int pos, Bundle bundle);
    void resetFav();
}
