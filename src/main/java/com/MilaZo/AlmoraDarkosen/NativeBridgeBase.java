package com.MilaZo.AlmoraDarkosen;

import android.app.Activity;

/**
 * Base of the native bridges. The runner sets its Activity here before it calls an extension,
 * for the calls that show something or start the billing client.
 */
public abstract class NativeBridgeBase {
    public static Activity activity;
}
