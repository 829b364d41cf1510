/*
 * Base bottom sheet fragment that wires up Hilt injection and a Hilt context wrapper. On attach,
 * ensureContextWrapper wraps the fragment's context, and the fragment is then injected once
 * through the component from generatedComponent(). getContext and the layout inflater both hand
 * out wrapped contexts, so inflated views can reach the fragment's component. The default view
 * model factory comes from Hilt's fragment factories, built around the factory from super.
 */
package app.melrafen.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.drabetia.melrafen.ui.MelraFenFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MelraFenSheetFragmentBase extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Built lazily by generatedComponent under componentLock; volatile, so a thread that skips the
   * lock still sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Set from Hilt's flag check; when true, getContext keeps returning the wrapper even after
   * super.getContext() becomes null.
   */
  public boolean contextReady;

  public android.content.ContextWrapper contextWrapper;

  /**
   * Initializes the {@link #contextWrapper} if not initialized yet. Safe to be called many times
   */
  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both values.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only one host activity is accepted: a later onAttach with a different activity fails this
    // check, because the existing wrapper still points at the first one.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContextWrapper();
    // Both onAttach overloads inject, and the flag limits injection to once per instance.
    if (!injected) {
      injected = true;
      ((MelraFenFragmentInjector) generatedComponent()).injectFragment((MelraFenFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((MelraFenFragmentInjector) generatedComponent()).injectFragment((MelraFenFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a Hilt wrapper lets views inflated by this fragment reach its
    // component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second null check inside the lock stops two threads from each
    // building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and contextReady false, null is returned instead of building a wrapper
    // around null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
