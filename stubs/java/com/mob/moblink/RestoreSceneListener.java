// Stand-in for MobLink's RestoreSceneListener: the app names the Activity that restores a scene.
package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {
    void notFoundScene(Scene scene);

    Class<? extends Activity> willRestoreScene(Scene scene);

    void completeRestore(Scene scene);
}
