/*
 * Answers Hilt's view model factory from this graph. Its key set says yes to every ViewModel
 * subclass, and its component builder always yields one component whose map creates the requested
 * class through AppModules.viewModelFactory. Each creation builds fresh extras that name the
 * activity as saved state owner and store owner, so the view model's SavedStateHandle and store
 * come from the activity.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The activity's component as Hilt's view model factory reaches it (hiltViewModel() on a navigation
 * entry asks the activity for it): every view model class is a key, and the view model component
 * makes each one through the graph's view model factory, as the activity's own view models are made.
 * Hilt's ActivityCreatorEntryPoint is package-private, so the component is a proxy of it.
 */
object ActivityEntryPoint {

    /**
     * The activity must implement SavedStateRegistryOwner and ViewModelStoreOwner; otherwise the
     * casts in get fail when a view model is made.
     */
    @JvmStatic
    fun create(activity: Activity, component: AppModules): Any {
        // Only containsKey answers here. Because entries is empty, size is 0, iteration sees
        // nothing and get returns null.
        val keys = object : AbstractMap<Class<*>, Boolean>() {
            override val entries: Set<Map.Entry<Class<*>, Boolean>> get() = emptySet()
            override fun containsKey(key: Class<*>): Boolean = ViewModel::class.java.isAssignableFrom(key)
        }
        // get is overridden as well. Each call returns a new Provider, which builds the view model
        // only when it is invoked.
        val viewModels = object : AbstractMap<Class<*>, Provider<ViewModel>>() {
            override val entries: Set<Map.Entry<Class<*>, Provider<ViewModel>>> get() = emptySet()
            override fun containsKey(key: Class<*>): Boolean = ViewModel::class.java.isAssignableFrom(key)

            @Suppress("UNCHECKED_CAST")
            override fun get(key: Class<*>): Provider<ViewModel> = Provider {
                val extras = MutableCreationExtras()
                extras[SAVED_STATE_REGISTRY_OWNER_KEY] = activity as SavedStateRegistryOwner
                extras[VIEW_MODEL_STORE_OWNER_KEY] = activity as androidx.lifecycle.ViewModelStoreOwner
                // The key is "hilt:" plus the class name, for example
                // "hilt:app.sharelogo.ui.EditViewModel".
                extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = "hilt:" + key.name
                // An empty bundle, so the handle starts with no default arguments.
                extras[DEFAULT_ARGS_KEY] = android.os.Bundle()
                component.viewModelFactory.create(key as Class<ViewModel>, extras)
            }
        }
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        // The handle and lifecycle Hilt passes in are ignored, and build returns the same
        // component every time.
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        // Looked up by its binary nested name, Outer$Inner, because source code can't name it.
        val entryPoint = Class.forName(HiltViewModelFactory::class.java.name + "\$ActivityCreatorEntryPoint")
        // Made in that interface's class loader. equals and hashCode go by identity, and any other
        // call, toString included, returns the name string.
        return Proxy.newProxyInstance(entryPoint.classLoader, arrayOf(entryPoint, GeneratedComponent::class.java)) { proxy, method, args ->
            when (method.name) {
                "getViewModelKeys" -> keys
                "getViewModelComponentBuilder" -> builder
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> "ActivityEntryPoint"
            }
        }
    }
}
