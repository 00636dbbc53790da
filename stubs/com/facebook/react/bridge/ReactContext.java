// Stand-in for React Native's ReactContext. The host sets the current activity and the receiver
// that stands for the JS side: every call on a JS module (emit, receiveEvent) is handed to it.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ReactContext extends ContextWrapper {
    private Activity currentActivity;
    private InvocationHandler jsReceiver;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void setJSReceiver(InvocationHandler receiver) {
        jsReceiver = receiver;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        // Hands calls to the receiver from setJSReceiver instead of React Native's JS bridge; with
        // none set, this throws NullPointerException.
        return moduleInterface.cast(Proxy.newProxyInstance(moduleInterface.getClassLoader(),
                new Class<?>[]{moduleInterface}, jsReceiver));
    }
}
