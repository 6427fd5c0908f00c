// Part of the Hyphenate demo app stand-in: the repositories' answer when nobody is signed in to the IM.
package com.hyphenate.easeim.common.repositories;

import com.hyphenate.easeim.common.net.Resource;

final class Repositories {
    private Repositories() {
    }

    static <T> Resource<T> notLoggedIn() {
        return Resource.error(201, "未登录");
    }
}
