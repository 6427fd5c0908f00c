/*
 * Shows a dialog whose content comes from a ViewBinding class chosen at run time, styled by a
 * NiceDialogConfig. Callers chain layout, config, bind and dismissListener, then call show, which
 * adds the fragment through a transaction. During the lifecycle onCreateView inflates the binding
 * by reflection and onActivityCreated passes it to the bind block. onStart then applies the config
 * to the window. Only the config is written to the saved state and read back in onCreate; the
 * listeners and binding class are plain fields.
 */
package com.dorvilin.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.dorvilin.base.R
import com.dorvilin.base.frame.activity.ActivityFrame
import com.dorvilin.base.frame.fragment.FragmentFrame

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

open class NiceDialogFragment<VB : ViewBinding> : DialogFragment() {

    private companion object {
        const val CONFIG_TAG = "_CONFIG"
    }

    private var convertListener: ((VB, NiceDialogFragment<VB>) -> Unit)? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var vb: VB? = null
    private var vbClazz: Class<VB>? = null
    /**
     * Starts with defaults so config can be called before the fragment is shown.
     */
    private var config: NiceDialogConfig? = NiceDialogConfig()

    init {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.base_ui_nice_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A restored bundle replaces the config that the caller's chain built.
            if (it.containsKey(CONFIG_TAG)) config = it.getParcelable(CONFIG_TAG)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, so sizes and animation are applied
        // here rather than at creation.
        initParams()
    }

    fun layout(clazz: Class<VB>): NiceDialogFragment<VB> = this.apply { vbClazz = clazz }

    // func gets the config both as receiver and as parameter, so callers may use either form.
    fun config(func: NiceDialogConfig.(NiceDialogConfig) -> (Unit)): NiceDialogFragment<VB> =
        this.apply { config?.let { it.func(it) } }

    fun bind(
        block: ((VB, NiceDialogFragment<VB>) -> (Unit))? = null
    ): NiceDialogFragment<VB> =
        this.apply { convertListener = block }

    fun dismissListener(block: ((NiceDialogFragment<VB>) -> (Unit))? = null) =
        this.apply {
            // The block receives this fragment, not the dialog interface passed in by the
            // framework.
            onDismissListener = DialogInterface.OnDismissListener { block?.invoke(this) }
        }

    fun show(fragment: FragmentFrame) = this.apply { show(fragment.childFragmentManager) }

    fun show(activity: ActivityFrame) = this.apply { show(activity.supportFragmentManager) }

    private fun show(manager: FragmentManager) = this.apply {
        val transaction = manager.beginTransaction()
        // The tag is the current time in milliseconds, so each show gets its own tag.
        transaction.add(this, "${System.currentTimeMillis()}")
        // Allowing state loss lets show run after the host has saved its state, at the cost that
        // this transaction may not be restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    private fun initParams() {
        // Without a window or a config there is nothing to apply.
        val window: Window = dialog!!.window ?: return
        val config = this.config ?: return

        window.setWindowAnimations(config.animStyleRes)
        val params = window.attributes
        params.dimAmount = config.dimAmount
        // Gravity is only set for the bottom case; otherwise the window keeps the gravity from its
        // style.
        if (config.showBottom) params.gravity = Gravity.BOTTOM
        params.width = config.width
        params.height = config.height
        window.attributes = params
        // outCancel decides whether the dialog can be cancelled by the user.
        isCancelable = config.outCancel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            vb = reflectBinding(inflater, container)
        } catch (e: Exception) {
            // A failed inflation is only logged, and the null root leaves the fragment without a
            // view.
            e.printStackTrace()
        }
        return vb?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The bind block runs after the view exists, so it can reach every bound view; it is
        // skipped when inflation failed.
        vb?.let { convertListener?.invoke(it, this@NiceDialogFragment) }
    }

    // Inflates the binding through the generated static inflate(LayoutInflater, ViewGroup, boolean)
    @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    private fun reflectBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        var method: Method? = null
        var any: Any? = null
        vbClazz?.let {
            method = it.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
        }

        method?.let {
            // The receiver is null because inflate is static, and false keeps the inflated root
            // from being attached to the container.
            any = it.invoke(null, inflater, container, false)
        }
        return any as VB
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(CONFIG_TAG, config)
    }
}
