/*
 * Builds an activity title bar from the TitlebarSimpleBinding layout. createTitleBar returns the
 * inflated root only when isShowTitleBar is true, and bind then sets up the status bar
 * placeholder, the center title and the back button. Callers chain the add and set methods to
 * attach a right-side text or image view to flTitle. Each right view is created once and kept in a
 * field, so later calls only run the block on the existing view. The switch methods show or hide
 * those views once they exist.
 */
package com.frame.common.ui.title

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dorvilin.base.frame.activity.ActivityFrame
import com.dorvilin.base.frame.titlebar.BaseSuperTitleBar
import com.dorvilin.base.frame.viewbinding.TitleBarViewBindingLazy
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.R
import com.frame.common.databinding.TitlebarSimpleBinding

/**
 * bindTitleBarText takes priority over bindTitleBarTextRes, and a resource id of 0 or less is
 * ignored.
 */
class SimpleTitleBar(
    val isShowTitleBar: Boolean = false,
    val isShowTitleBarBack: Boolean = false,
    val bindTitleBarTextRes: Int = 0,
    val bindTitleBarText: String? = ""
) : BaseSuperTitleBar() {

    /**
     * Inflated lazily with the activity's layout inflater, so the activity must be non-null on
     * first access or the !! throws.
     */
    val viewBinding: TitlebarSimpleBinding by TitleBarViewBindingLazy(
        TitlebarSimpleBinding::class,
        lazyInitializer = { activity?.layoutInflater!! }
    )

    /**
     * Null until addRightTextView first runs, and switchRightTextView does nothing while it is
     * null.
     */
    var rightTextView: TextView? = null
    /**
     * Null until addRightImageView first runs, and switchRightImageView does nothing while it is
     * null.
     */
    var rightImageView: ImageView? = null

    override fun createTitleBar(activity: ActivityFrame): View? {
        // Returning null leaves the activity without this title bar.
        if (!isShowTitleBar) {
            return null
        }
        return viewBinding.root
    }

    override fun bind(activity: ActivityFrame, view: View) {
        activity.title = ""
        /*状态栏占位*/
        try {
            immersionBar.statusBarView(viewBinding.viewEmpty)
            immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.xb_navigation_bar_color)
                .init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        /*绑定标题栏*/
        if (!bindTitleBarText.isNullOrEmpty()) {
            // A non-empty string wins: text "Home" together with a resource id shows "Home".
            setCenterTitle(bindTitleBarText)
        } else if (bindTitleBarTextRes > 0) {
            setCenterTitle(bindTitleBarTextRes)
        }

        if (isShowTitleBarBack) {
            ViewTools.VISIBLE(viewBinding.ivBack)
            viewBinding.ivBack.setOnClickListener {
                // The back arrow calls the activity's back handling.
                activity.onBackPressed()
            }
        } else {
            ViewTools.GONE(viewBinding.ivBack)
        }
    }

    /**
     * Hiding flTitle also hides any right views added to it; this is returned for chaining.
     */
    fun switchTitleBar(show: Boolean): SimpleTitleBar {
        if (show) {
            ViewTools.VISIBLE(viewBinding.flTitle)
        } else {
            ViewTools.GONE(viewBinding.flTitle)
        }
        return this
    }

    fun addRightTextView(
        text: String? = "",
        @StringRes textRes: Int = 0,
        @DimenRes textSize: Int = R.dimen.px_14,
        @ColorRes textColor: Int = R.color.xb_app_text_h1_color,
        block: (TextView.() -> Unit)? = null,
        click: ((it: View) -> Unit)? = null
    ): SimpleTitleBar {

        // Only the first call creates the view, so text, size, color and click passed to later
        // calls are ignored and only block is applied.
        if (rightTextView == null) {
            rightTextView = AppCompatTextView(viewBinding.flTitle.context).apply {
                val padding = UIUtils.getDimensionPixelSize(R.dimen.px_15)
                setPadding(padding, 0, padding, 0)
                gravity = Gravity.CENTER
                setTextColor(viewBinding.root.resources.getColor(textColor))
                if (!text.isNullOrEmpty()) {
                    setText(text)
                } else if (textRes != 0) {
                    setText(textRes)
                }
                // A textSize of 0 falls back to px_14, and the dimension is applied in raw pixels.
                UIUtils.getDimensionPixelSize(if (textSize != 0) textSize else R.dimen.px_14)
                    .toFloat()
                    .let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                setOnClickListener(click)
            }
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // Full height with right gravity pins the text to the right edge of flTitle.
                gravity = Gravity.RIGHT
            }
            viewBinding.flTitle.addView(rightTextView, params)
        }
        block?.let { rightTextView?.apply(it) }
        return this
    }

    fun switchRightImageView(show: Boolean) {
        if (show) {
            rightImageView?.let { ViewTools.VISIBLE(it) }
        } else {
            rightImageView?.let { ViewTools.GONE(it) }
        }
    }

    fun addRightImageView(
        @DrawableRes imageRes: Int = 0,
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        block: (ImageView.() -> Unit)? = null,
        click: ((it: View) -> Unit)? = null
    ): SimpleTitleBar {

        if (rightImageView == null) {
            rightImageView = AppCompatImageView(viewBinding.flTitle.context)
            // WRAP_CONTENT and MATCH_PARENT pass through unchanged. Any other value is read as a
            // dimension resource id and converted to pixels.
            val imgWidth: Int = if ((width == ViewGroup.LayoutParams.WRAP_CONTENT) ||
                (width == ViewGroup.LayoutParams.MATCH_PARENT)
            ) {
                width
            } else {
                UIUtils.getDimensionPixelSize(width)
            }
            val imgHeight: Int = if ((height == ViewGroup.LayoutParams.WRAP_CONTENT) ||
                (height == ViewGroup.LayoutParams.MATCH_PARENT)
            ) {
                height
            } else {
                UIUtils.getDimensionPixelSize(height)
            }
            val params = FrameLayout.LayoutParams(
                imgWidth, imgHeight
            ).apply {
                rightMargin = UIUtils.getDimensionPixelSize(R.dimen.px_15)
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }
            viewBinding.flTitle.addView(rightImageView, params)
            rightImageView?.setImageResource(imageRes)
            rightImageView?.setOnClickListener(click)
        }
        // block runs on every call, including calls after the view already exists.
        block?.let { rightImageView?.apply(it) }
        return this
    }

    fun switchRightTextView(show: Boolean) {
        if (show) {
            rightTextView?.let { ViewTools.VISIBLE(it) }
        } else {
            rightTextView?.let { ViewTools.GONE(it) }
        }
    }

    fun setCenterTitle(text: String?): SimpleTitleBar {
        viewBinding.tvTitle.text = text
        return this
    }

    /**
     * A testRes of 0 or less leaves the current title unchanged.
     */
    fun setCenterTitle(@StringRes testRes: Int): SimpleTitleBar {
        if (testRes > 0) {
            viewBinding.tvTitle.setText(testRes)
        }
        return this
    }
}
