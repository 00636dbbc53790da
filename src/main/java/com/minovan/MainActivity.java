/*
 * An activity that adds nothing to SplashActivity; Tour builds it as its host activity.
 */
package com.minovan;

import com.reactnativenavigation.controllers.SplashActivity;

public class MainActivity extends SplashActivity {
}
