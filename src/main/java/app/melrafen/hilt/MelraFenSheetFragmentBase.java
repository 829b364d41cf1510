package app.melrafen.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.p0_2;

import com.drabetia.melrafen.ui.MelraFenFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Bottom sheet base with a lazily built component manager and a wrapped context used for injection
 * and inflation.
 */
public abstract class MelraFenSheetFragmentBase extends com.google.android.material.bottomsheet.b_2
    implements lt.b_2 {
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public boolean contextReady;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Initializes the {@link #contextWrapper} if not initialized yet. Safe to be called many times
   */
  public final void ensureContextWrapper() {
    // Built once. Both the wrapper and contextReady come from the base context at this moment.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.x(), this);
      contextReady = ft.a_2.a(super.x());
    }
  }

  @Override
  public final p0_2.b_2 getDefaultViewModelProviderFactory() {
    return it.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void U(Activity activity) {
    R = true;
    // A retained fragment reattached to a different activity fails this check. The first attach
    // always passes.
    lt.c_2.a(contextWrapper == null
            || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContextWrapper();
    // Both attach paths share this flag, so injection runs once even if both fire.
    if (!injected) {
      injected = true;
      ((MelraFenFragmentInjector) l()).injectFragment((MelraFenFragment) this);
    }
  }

  @Override
  public final void V(Context context) {
    super.V(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((MelraFenFragmentInjector) l()).injectFragment((MelraFenFragment) this);
    }
  }

  @Override
  public final LayoutInflater d0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.d0(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object l() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the lock stops two managers from being built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.l();
  }

  @Override
  public final Context x() {
    // Returns null only when there is no base context and none was seen before. Otherwise the
    // wrapper is built on demand.
    if (super.x() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
