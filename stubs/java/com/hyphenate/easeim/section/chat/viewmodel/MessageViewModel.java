// Stands in for the Hyphenate demo app's MessageViewModel: access to the IM change broadcasts.
package com.hyphenate.easeim.section.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.hyphenate.easeim.common.livedatas.LiveDataBus;

public class MessageViewModel extends AndroidViewModel {
    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveDataBus getMessageChange() {
        return LiveDataBus.get();
    }
}
