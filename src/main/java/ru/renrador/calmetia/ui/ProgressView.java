/*
 * Extends BaseView with a paired call to show and hide a progress indicator.
 */
package ru.renrador.calmetia.ui;

public interface ProgressView extends BaseView {
    void showProgress();
    void hideProgress();
}
