/*
 * Receives part-selection events and checks whether the activity's 3D view, when present, has part
 * selection enabled.
 */
package ru.solrevia.skinsconstructor.skins.render;

class PartSelectListener implements View3DActivity.SelectListener {

    final View3DActivity activity;

    PartSelectListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPartSelected(int index, String part) {
        if (activity.view3D != null) {
            if (!activity.view3D.getPartSelectionEnable())
                return;
        }
    }
}
