// Stand-in for HttpCachePackage of react-native-http-cache, a React Native library package that runs
// only inside the React Native host: a plain package with no modules.
package cn.reactnative.httpcache;

import com.facebook.react.HostOnlyPackage;

public class HttpCachePackage extends HostOnlyPackage {}
