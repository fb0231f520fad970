/*
 * Passes the renderer's completion callback on to the activity, so each finished render starts the
 * activity's worker.
 */
package ru.solrevia.skinsconstructor.skins.render;

class ActivityCompleteListener implements SkinRenderer.OnCompleteListener {

    final View3DActivity activity;

    ActivityCompleteListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.startWorker();
    }
}
