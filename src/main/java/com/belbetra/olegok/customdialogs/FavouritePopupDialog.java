package com.belbetra.olegok.customdialogs;

import com.belbetra.olegok.R;

/**
 * Centred notice that the song was added to the favourites. OK only closes it.
 */
public class FavouritePopupDialog extends ChangePasswordPopupDialog {

    @Override
    protected int layout() {
        return R.layout.row_favourite_popup_dialog;
    }
}
