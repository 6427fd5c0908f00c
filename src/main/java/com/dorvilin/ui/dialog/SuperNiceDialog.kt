/*
 * Shows a deprecated dialog built on BaseNiceDialog, with content inflated from a ViewBinding
 * class given to the constructor. Each show overload first runs the caller's setup block on this
 * dialog, then shows it through the host's fragment manager. onCreateView inflates the binding by
 * reflection, hands it to the convert listener and returns its root. bindRootView returns that
 * same root. The dismiss listener is called after the base dismissal handling.
 */
package com.dorvilin.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.dorvilin.base.R
import com.dorvilin.base.frame.activity.ActivityFrame
import com.dorvilin.base.frame.fragment.FragmentFrame

@Deprecated("")
class SuperNiceDialog<VB : ViewBinding> constructor(val clazz: Class<VB>) :
    BaseNiceDialog() {
    /**
     * Set in onCreateView, so reading it any earlier throws.
     */
    private lateinit var viewBinding: VB
    private var convertListener: ((VB, SuperNiceDialog<VB>) -> Unit)? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * For the fragment manager when it restores the dialog, which BaseNiceDialog then closes.
     */
    @Suppress("UNCHECKED_CAST")
    constructor() : this(ViewBinding::class.java as Class<VB>)

    init {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.base_ui_nice_dialog)
    }

    override fun intLayoutId(): Int {
        return layoutId
    }

    override fun bindRootView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // Depends on onCreateView having already filled viewBinding.
        return viewBinding.root
    }

    /**
     * Left empty, since content setup goes through the convert listener instead.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): SuperNiceDialog<VB> {
        this.onDismissListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = createViewBinding(inflater, container)
        // The listener runs before the root is returned, so its changes are in place when the view
        // is attached.
        convertListener?.invoke(viewBinding, this@SuperNiceDialog)
        return viewBinding.root
    }

    // Inflates the binding through the generated static inflate(LayoutInflater, ViewGroup, boolean)
    private fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val any = clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, container, false)
        return any as VB
    }

    /**
     * The block's second parameter is typed BaseNiceDialog, yet it fits the stored listener type,
     * because the SuperNiceDialog passed in extends it.
     */
    fun setConvertListener(
        block: ((VB, BaseNiceDialog) -> (Unit))? = null
    ): SuperNiceDialog<VB> {
        this.convertListener = block
        return this
    }

    /**
     * func gets this dialog both as receiver and as parameter, so callers may use either form.
     */
    fun show(fragment: FragmentFrame, func: SuperNiceDialog<VB>.(SuperNiceDialog<VB>) -> (Unit)) {
        // Setup runs before the dialog is added, so settings made in func apply when it is
        // created.
        func(this)
        show(fragment.childFragmentManager)
    }

    fun show(activity: ActivityFrame, func: SuperNiceDialog<VB>.(SuperNiceDialog<VB>) -> (Unit)) {
        func(this)
        show(activity.supportFragmentManager)
    }
}
