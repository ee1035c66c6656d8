/*
 * Receives gamepad key and motion events, but polling does nothing and both handlers return false
 * for every event.
 */
package com.MilaZo.AlmoraDarkosen;

import android.view.KeyEvent;
import android.view.MotionEvent;

class GamepadHandler {

    public void PollInputDevices() {
    }


    public boolean HandleKeyEvent(int keyCode, KeyEvent event) {



        return false;
    }


    public boolean HandleMotionEvent(MotionEvent event) {


        return false;
    }
}
