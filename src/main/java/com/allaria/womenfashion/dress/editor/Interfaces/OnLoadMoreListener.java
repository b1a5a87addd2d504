/*
 * Callback contract with a single no-argument hook, onLoadMore, for an implementer to fill.
 */
package com.allaria.womenfashion.dress.editor.Interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
