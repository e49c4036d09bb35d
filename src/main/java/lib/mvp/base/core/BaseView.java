package lib.mvp.base.core;

/**
 * The view that BaseActivity and BaseFragment implement; page views extend it.
 */
public interface BaseView extends MvpView {
}
