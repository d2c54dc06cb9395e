/*
 * Callbacks for showing the splash page or a home page chosen by position.
 */
package com.torritix.currencyCalculator.listner;

public interface NavigateToPages {
    void splashPage();
    void homePages(int position);
}
