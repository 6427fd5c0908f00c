// Stands in for the Hyphenate demo app's SingleSourceLiveData: follows the one source set last.
package com.hyphenate.easeim.common.livedatas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class SingleSourceLiveData<T> extends MediatorLiveData<T> {
    private LiveData<T> source;

    public void setSource(LiveData<T> source) {
        if (this.source != null) {
            removeSource(this.source);
        }
        this.source = source;
        addSource(source, this::setValue);
    }
}
