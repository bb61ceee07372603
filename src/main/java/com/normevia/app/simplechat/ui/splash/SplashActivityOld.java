/*
 * An Activity subclass with an empty body, adding nothing to Activity.
 */
package com.normevia.app.simplechat.ui.splash;

import android.app.Activity;

public class SplashActivityOld extends Activity {
}
