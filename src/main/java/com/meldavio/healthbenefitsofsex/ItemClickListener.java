/*
 * Callbacks from RecyclerTouchListener, given the touched row view and its adapter position.
 */
package com.meldavio.healthbenefitsofsex;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
