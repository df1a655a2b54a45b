/*
 * Panel base built with a null context, for subclasses that need no context when they are
 * constructed.
 */
package com.jalrovan.mumu.ui.personalcenter.action;

import com.jalrovan.mumu.module.baseui.BaseView;

/**
 * 不绑定上下文的空面板基类
 */
public class ProfileActionPanelBase extends BaseView {
    protected ProfileActionPanelBase() {
        super(null);
    }
}
