/*
 * Cleans up after a shared element exit transition. When the transition ends or is cancelled, it
 * removes itself from the window's exit transition and clears the activity's exit shared element
 * callback.
 */
package ru.solrevia.skinsconstructor;

import android.transition.Transition;

class SharedElementTransitionListener implements Transition.TransitionListener {

    final MainActivity activity;

    SharedElementTransitionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        detachTransitionListener();
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        detachTransitionListener();
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    /**
     * Both end and cancel run this, so the listener and the callback are dropped whichever way the
     * transition stops.
     */
    private void detachTransitionListener() {
        Transition transition = activity.getWindow().getSharedElementExitTransition();
        transition.removeListener(this);

        // Passing null means later exits from this activity use no custom shared element callback.
        activity.setExitSharedElementCallback(null);
    }
}
