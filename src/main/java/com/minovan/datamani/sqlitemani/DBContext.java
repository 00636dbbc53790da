/*
 * Delegates every Context call to the wrapped base context, adding no behavior.
 */
package com.minovan.datamani.sqlitemani;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * 轨迹数据库所在的上下文，包装 React 上下文
 */
public class DBContext extends ContextWrapper {
    public DBContext(Context base) {
        super(base);
    }
}
