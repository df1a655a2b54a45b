package com.jalrovan.mumu.ui.personalcenter.info.panel;

/**
 * Whose dating conditions a panel shows: mine on my profile, another user's, or mine to set.
 */
public enum PanelType {
    self_panel, other_panel, quick_edit
}
