package lib.mvp.base.core;

/**
 * A presenter bound to one view between attachView and detachView.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();

    V getView();
}
