// Stand-in for MobLink (no network): a link id made from the scene, and scene restore. A link
// opened into the app is played by restoreScene: the app's listener names the Activity, which is
// started with the scene and gets it through SceneRestorable.onReturnSceneData once created
// (MobSDK tracks activity creation) or on updateNewIntent.
package com.mob.moblink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MobLink {
    private static final String EXTRA_SCENE = "moblink_scene";
    private static RestoreSceneListener listener;

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) {
        listener = restoreSceneListener;
    }

    public static void getMobID(Scene scene, ActionListener<String> actionListener) {
        actionListener.onResult(Integer.toHexString((scene.getPath() + scene.getParams()).hashCode()));
    }

    public static void restoreScene(Context context, Scene scene) {
        if (listener == null) return;
        Class<? extends Activity> target = listener.willRestoreScene(scene);
        if (target == null) {
            listener.notFoundScene(scene);
            return;
        }
        context.startActivity(new Intent(context, target).putExtra(EXTRA_SCENE, scene)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        Scene scene = intent == null ? null : (Scene) intent.getSerializableExtra(EXTRA_SCENE);
        if (scene == null || !(activity instanceof SceneRestorable)) return;
        intent.removeExtra(EXTRA_SCENE);
        ((SceneRestorable) activity).onReturnSceneData(scene);
        if (listener != null) listener.completeRestore(scene);
    }
}
