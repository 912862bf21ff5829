/*
 * Gives presenters a shared disposable container that stopSubscriptions clears to cancel pending
 * work.
 */
package ru.renrador.calmetia.presenters

import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter {
    protected val disposables = CompositeDisposable()

    fun stopSubscriptions() {
        disposables.clear()
    }
}
