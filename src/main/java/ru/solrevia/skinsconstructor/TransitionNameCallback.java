/*
 * Shared-element callback that drops what the system proposed and maps only the view given at
 * construction, under that view's own transition name.
 */
package ru.solrevia.skinsconstructor;

import android.app.SharedElementCallback;
import android.view.View;

import java.util.List;
import java.util.Map;

class TransitionNameCallback extends SharedElementCallback {
    final SkinActivity activity;
    final View view;


    TransitionNameCallback(SkinActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        names.clear();
        sharedElements.clear();
        // If the view has no transition name, null serves as both the name and the map key.
        names.add(view.getTransitionName());
        sharedElements.put(view.getTransitionName(), view);
    }
}
