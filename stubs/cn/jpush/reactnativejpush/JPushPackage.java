// Stand-in for JPushPackage of jpush-react-native (a push service), a React Native library package that runs
// only inside the React Native host: a plain package with no modules.
package cn.jpush.reactnativejpush;

import com.facebook.react.HostOnlyPackage;

public class JPushPackage extends HostOnlyPackage {
    /**
     * Both flags are ignored, unlike the library, which uses them.
     */
    public JPushPackage(boolean shutdownToast, boolean shutdownLog) {
    }
}
