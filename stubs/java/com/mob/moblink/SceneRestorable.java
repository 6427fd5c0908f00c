// Stand-in for MobLink's SceneRestorable: an Activity that receives a restored link scene.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
