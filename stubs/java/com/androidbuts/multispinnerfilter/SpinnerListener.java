/*
 * Stand-in for the multispinnerfilter library (see KeyPairBoolData): told the whole list, with its
 * flags set, when the user confirms the ticks.
 */
package com.androidbuts.multispinnerfilter;

import java.util.List;

public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
