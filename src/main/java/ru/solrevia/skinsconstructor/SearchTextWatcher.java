/*
 * Filters the skin grid as the search text changes.
 */
package ru.solrevia.skinsconstructor;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final MainActivity activity;

    SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change reruns SkinsAdapter.filter with the whole current text, so an empty field
        // brings back every skin.
        activity.adapter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
