// Stand-in for react-native-navigation's SplashActivity, the host's launcher screen: a plain
// Activity.
package com.reactnativenavigation.controllers;

import android.app.Activity;

public abstract class SplashActivity extends Activity {
}
