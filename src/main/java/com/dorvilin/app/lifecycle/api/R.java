package com.dorvilin.app.lifecycle.api;

public final class R {
}
