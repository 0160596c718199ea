/*
 * Inflates a ViewBinding from its class by reflectively calling the static inflate(LayoutInflater,
 * ViewGroup, Boolean) with the stored inflater and parent; a null result throws
 * NullPointerException.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 解析的 ViewBinding
 */
public class ViewBindingInflater(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
) : (Any?) -> Any? {

    /**
     * Always false, so the inflated view is not added to parent.
     */
    private val attachToParent: Boolean = false

    override fun invoke(param: Any?): Any? {
        param as Class<*>
        return (param.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, attachToParent)
            ?: throw NullPointerException(
                "null cannot be cast to non-null type VB of com.dylanc.viewbinding.base.ViewBindingUtil.inflateWithGeneric"
            )) as ViewBinding
    }

}
