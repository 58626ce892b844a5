/*
 * Stand-in for the CounterFab library (not served by any registry here): a plain button that
 * layouts can hold.
 */
package com.andremion.counterfab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button with no count badge, unlike the library's FloatingActionButton.
 */
public class CounterFab extends Button {

    public CounterFab(Context context) {
        super(context);
    }

    public CounterFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
