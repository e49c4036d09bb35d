/*
 * Empty marker interface: a login view type adding no members to BaseView.
 */
package com.obbetia.nirvana.login.view;

import lib.mvp.base.core.BaseView;

public interface BaseLoginView extends BaseView {
}
