/*
 * Callback interface whose single method receives a Boolean edit-state flag.
 */
package com.sollemex.lottocalendar.commonclass;

public interface OnClickEditMyLottoListener {
    public void onCheckEdit(Boolean isEditMylotto);
}
