/*
 * Holds the window settings for a dialog fragment and carries them across a Parcel so they survive
 * being saved and restored. The size getters derive their values from the screen size when a
 * margin is set. Setting showBottom also picks an animation style, so the order of assignments
 * matters, as the parcel constructor shows. NiceDialogFragment copies these fields onto its window
 * in onStart.
 */
package com.dorvilin.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.WindowManager

import com.dorvilin.base.R
import com.dorvilin.base.utils.UIUtils

class NiceDialogConfig constructor() : Parcelable {
    var width: Int = WindowManager.LayoutParams.MATCH_PARENT
        get() {
            // Example: on a screen 1080 pixels wide with leftAndRightMargin 100, width reads 980
            // whatever value is stored.
            return if (leftAndRightMargin > 0) UIUtils.screenWidth() - leftAndRightMargin else field
        }
        set(value) {
            // Values of zero or below are ignored, so the MATCH_PARENT default can only come from
            // the initializer.
            if (value > 0) field = value
        }
    var height: Int = WindowManager.LayoutParams.WRAP_CONTENT
        get() {
            return if (topAndBottomMargin > 0) UIUtils.screenHeight() - topAndBottomMargin else field
        }
        set(value) {
            if (value > 0) field = value
        }
    var showBottom: Boolean = false
        set(value) {
            if (value) {
                animStyleRes = R.style.base_dialog_bottom_animation
            }
            field = value
        }
    var dimAmount: Float = 0.5f
    var outCancel: Boolean = true
    var leftAndRightMargin: Int = 0
        set(value) {
            if (value > 0) {
                field = value
                width = 0
            }
        }
    var topAndBottomMargin: Int = 0
        set(value) {
            if (value > 0) {
                field = value
                width = 0
            }
        }
    var animStyleRes: Int = 0

    /**
     * The read order must match writeToParcel: float, byte, int, then the sizes, margins and
     * showBottom. The animation is applied last so showBottom does not replace it.
     */
    constructor(parcel: Parcel) : this() {
        dimAmount = parcel.readFloat()
        outCancel = parcel.readByte() != 0.toByte()
        val anim = parcel.readInt()
        // A stored MATCH_PARENT or WRAP_CONTENT is rejected by the setter, which leaves the same
        // default in place.
        width = parcel.readInt()
        height = parcel.readInt()
        leftAndRightMargin = parcel.readInt()
        topAndBottomMargin = parcel.readInt()
        showBottom = parcel.readByte() != 0.toByte()
        animStyleRes = anim
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(dimAmount)
        parcel.writeByte(if (outCancel) 1 else 0)
        // width and height are written through their getters, so a size derived from a margin is
        // stored as its pixel value.
        parcel.writeInt(animStyleRes)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(leftAndRightMargin)
        parcel.writeInt(topAndBottomMargin)
        parcel.writeByte(if (showBottom) 1 else 0)
    }

    /**
     * The Android framework looks up this CREATOR to rebuild the config from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NiceDialogConfig> {
        override fun createFromParcel(parcel: Parcel): NiceDialogConfig {
            return NiceDialogConfig(parcel)
        }

        override fun newArray(size: Int): Array<NiceDialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
