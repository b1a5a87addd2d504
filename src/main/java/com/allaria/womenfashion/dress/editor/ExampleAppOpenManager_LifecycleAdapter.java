/*
 * Forwards lifecycle events to ExampleAppOpenManager: only ON_START is acted on, calling the
 * receiver's onStart when there is no logger or the logger approves the call.
 */
package com.allaria.womenfashion.dress.editor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ExampleAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final ExampleAppOpenManager mReceiver;

  ExampleAppOpenManager_LifecycleAdapter(ExampleAppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // A dispatch with onAny set does nothing here; only the specific ON_START event reaches the
    // receiver.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
  }
}
