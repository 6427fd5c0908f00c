// Stand-in for Android-PickerView's OnItemSelectedListener: told when the user picks an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
