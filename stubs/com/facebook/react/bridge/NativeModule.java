// Stand-in for React Native's NativeModule: what the host registers by getName().
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
