package com.obbetia.nirvana.login.view;

import mvp.base.core.lib.BaseView;

/**
 * Marker view type for login screens. It adds nothing to BaseView.
 */
public interface BaseLoginView extends BaseView {
}
