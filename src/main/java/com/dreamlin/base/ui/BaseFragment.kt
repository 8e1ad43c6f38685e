/*
 * Gives each page fragment its layout, view binding and page navigation. onCreateView inflates the
 * subclass's layout and finds the binding class by walking up the generic superclass chain.
 * onViewCreated then runs initView once binding is set. The navigation helpers forward to the
 * hosting NoBindActivity or to the parent fragment manager.
 */
package com.dreamlin.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A page of a [NoBindActivity]: inflates [getLayoutId], binds it with the static `bind(View)` of
 * the binding class VB, then calls [initView]. Every click it listens to goes to [onViewClick].
 */
abstract class BaseFragment<VB : Any> : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading it earlier throws an uninitialized-property error.
     */
    lateinit var binding: VB
    val viewBinding: VB get() = binding

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun onViewClick(v: View) {}

    override fun onClick(v: View) = onViewClick(v)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        var type: Type = javaClass.genericSuperclass
        // Climbs until it reaches a parameterized superclass, so deeper subclasses still work. For
        // AgreementFragment, the first step gives WebFragment, a plain Class, and the next gives
        // BaseFragment<FragmentWebBinding>.
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        // Calls the binding's static bind(View) with a null receiver. The first type argument must
        // be a class with that method, or this throws.
        @Suppress("UNCHECKED_CAST")
        binding = (type.actualTypeArguments[0] as Class<*>).getMethod("bind", View::class.java).invoke(null, view) as VB
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The host activity must be a NoBindActivity, or the cast throws.
     */
    fun navigateFragment(tag: String, creator: () -> Fragment) {
        (activity as NoBindActivity).navigateFragment(tag, creator)
    }

    /** Opens creator()'s fragment as a new page, with [bundle] as its arguments when one is given. */
    fun startFragment(tag: String, creator: () -> Fragment, bundle: Bundle? = null) {
        // Arguments are overwritten only when a bundle is passed, so a fragment that sets its own
        // in its constructor keeps them.
        navigateFragment(tag) { creator().apply { if (bundle != null) arguments = bundle } }
    }

    /** Goes back one page. */
    fun popFragment() {
        // Pops the top back stack entry of the fragment manager that holds this page.
        parentFragmentManager.popBackStack()
    }

    /** Closes this fragment only; pages opened above it stay. */
    fun finishFragment() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
