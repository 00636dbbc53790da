// Stand-in for react-native-navigation's NavigationApplication, the host's application shell:
// a plain Application that names the app's additional React packages.
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactPackage;

import java.util.List;

public abstract class NavigationApplication extends Application {
    public abstract boolean isDebug();

    public abstract List<ReactPackage> createAdditionalReactPackages();
}
