/*
 * Binds one bottom-navigation cell (icon, title and badge) for the adapter in
 * BottomNavigationView.
 */
package com.frame.common.ui.view;

import android.widget.TextView;

import com.dorvilin.ui.adapter.multi.MultiItemViewHolder;
import com.dorvilin.ui.factory.ViewTools;
import com.frame.common.R;

public final class BottomNavigationConvert {
    public static int layout() {
        return R.layout.plank_item_bottom_view;
    }

    /**
     * The cell counts as selected when adapterPostion equals currentPosition; the selected image
     * doubles as the pressed image, and the text takes the select or normal color. refresh() must
     * follow the image setters, because GeneralImageView rebuilds its selector only there. A badge
     * count above zero is shown as text; zero or a negative count, such as -1 from hideBadge,
     * hides the badge.
     */
    public static void convert(MultiItemViewHolder viewHolder, BottomNavigationItem item, int adapterPostion, int currentPosition) {
        GeneralImageView view = viewHolder.getView(R.id.general_imageview);
        TextView textView = viewHolder.getView(R.id.tv_title);
        ViewTools.VISIBLE(view, textView);
        view.setSelectedImg(item.selectImg)
                .setPressedImg(item.selectImg)
                .setDefImg(item.normalImg)
                .refresh();
        view.setSelected(currentPosition == adapterPostion);
        textView.setTextColor(currentPosition == adapterPostion ? item.selectTextColor : item.normalTextColor);
        ViewTools.setText(textView, item.title);
        if (item.badgeNumber > 0) {
            viewHolder.setText(R.id.rbBrage, item.badgeNumber + "");
            viewHolder.setVisible(R.id.rbBrage);
        } else {
            viewHolder.setGone(R.id.rbBrage);
        }
    }
}
