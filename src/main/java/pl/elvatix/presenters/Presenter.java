/*
 * Base class for presenters. It holds the attached view and the scheduler that subclasses deliver
 * results on; detaching sets the view back to null.
 */
package pl.elvatix.presenters;

import io.reactivex.Scheduler;

import pl.elvatix.views.View;

abstract class Presenter<T extends View> {

    T view;
    Scheduler mainScheduler;

    public Presenter(Scheduler mainScheduler) {
        this.mainScheduler = mainScheduler;
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
