// Stand-in for OrientationPackage of react-native-orientation, a React Native library package that runs
// only inside the React Native host: a plain package with no modules.
package com.github.yamill.orientation;

import com.facebook.react.HostOnlyPackage;

public class OrientationPackage extends HostOnlyPackage {}
